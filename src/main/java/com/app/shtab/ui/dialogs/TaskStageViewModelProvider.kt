/*
 * Resolves a TaskDetailsViewModel through Koin into the store of the owner that
 * viewModelOwnerProvider returns. The owner is fetched again on each call, so the owner decides
 * which instance comes back.
 */
package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class TaskStageViewModelProvider(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: () -> ViewModelStoreOwner,
) : () -> TaskDetailsViewModel {

    /**
     * Invokes the function.
     */
    override operator fun invoke(): TaskDetailsViewModel {
        // Creation extras and the Koin scope come from the fragment, even when the store belongs
        // to another owner.
        return resolveViewModel(
            TaskDetailsViewModel::class,
            viewModelOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope()
        )
    }
}
