package com.app.shtab.ui.main.tasks.details

import androidx.lifecycle.ViewModelStoreOwner
import misc.ScopeHelper
import app.viewmodel.ViewModelCreator
import androidx.fragment.app.Fragment

// Resolves the TaskDetailsViewModel from the owner's store within the fragment's Koin scope.
internal class TaskDetailsViewModelLambda(
    private val fragment: Fragment,
    private val owner: FragmentOwnerLambda,
    private val parameters: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any {
        // The cast throws unless the owner returns a ViewModelStoreOwner; the fragment from
        // FragmentOwnerLambda is one.
        val viewModelStore = (owner.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeHelper.fragmentScope(fragment)
        // The parameters lambda is forwarded as is, not its result.
        return ViewModelCreator.createViewModel(
            TaskDetailsViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            scope,
            parameters,
        )
    }
}
