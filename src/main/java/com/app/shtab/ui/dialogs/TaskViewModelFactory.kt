/*
 * Resolves a TaskViewModel through Koin, using the store of whatever owner the provider returns,
 * plus the fragment's creation extras and Koin scope.
 */
package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.app.shtab.ui.main.tasks.TaskViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TaskViewModelFactory(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> TaskViewModel {
    override fun invoke(): TaskViewModel {
        // The provider is called on each invoke, so the owner is chosen at call time, and owners
        // that share a store share the resolved instance.
        val viewModelStore = storeOwnerProvider().viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = TaskViewModel::class,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
