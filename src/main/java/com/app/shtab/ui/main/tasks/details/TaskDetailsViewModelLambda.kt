/*
 * Builds the task details view model lazily. The owner lambda supplies the store that holds the
 * view model. The fragment supplies its default creation extras and its Koin scope. These go, with
 * the caller's parameters, to Koin's resolveViewModel.
 */
package com.app.shtab.ui.main.tasks.details

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import androidx.fragment.app.Fragment

// Resolves the TaskDetailsViewModel from the owner's store within the fragment's Koin scope.
@OptIn(KoinInternalApi::class)
internal class TaskDetailsViewModelLambda(
    private val fragment: Fragment,
    private val owner: FragmentOwnerLambda,
    private val parameters: ParametersDefinition,
) : () -> TaskDetailsViewModel {
    override fun invoke(): TaskDetailsViewModel {
        // The cast throws if the owner is not a ViewModelStoreOwner. A Fragment is one, so with
        // FragmentOwnerLambda the view model lives in the fragment's own store.
        val viewModelStore = (owner.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            TaskDetailsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = scope,
            parameters = parameters,
        )
    }
}
