/*
 * Builds TaskDetailsViewModel through Koin in the store of a supplied owner, with the creation
 * extras and Koin scope taken from the fragment.
 */
package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves [TaskDetailsViewModel] in the store of the owner given by [storeProducer].
 */
@OptIn(KoinInternalApi::class)
internal class TaskDetailsViewModelProvider(
    private val fragment: Fragment,
    private val storeProducer: () -> ViewModelStoreOwner
) : () -> TaskDetailsViewModel {

    override fun invoke(): TaskDetailsViewModel {
        // storeProducer runs on each call, and the model lives in the producer's store, so a
        // producer that returns the parent fragment, as ParentFragmentProvider does, yields the
        // instance that parent holds.
        return resolveViewModel(
            TaskDetailsViewModel::class,
            storeProducer().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope()
        )
    }
}
