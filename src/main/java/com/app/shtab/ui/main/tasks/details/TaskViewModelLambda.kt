package com.app.shtab.ui.main.tasks.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import misc.ScopeHelper
import app.viewmodel.ViewModelCreator
import com.app.shtab.ui.main.tasks.TaskViewModel

// Resolves the TaskViewModel from the store of the given owner within the fragment's Koin scope.
internal class TaskViewModelLambda(private val fragment: Fragment, private val owner: () -> Any?) : () -> Any? {
    override fun invoke(): Any {
        // The store may belong to another owner, but it must implement ViewModelStoreOwner or the
        // cast throws.
        val viewModelStore = (owner.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeHelper.fragmentScope(fragment)
        // Creation extras and Koin scope always come from this fragment, even when the store
        // belongs to another owner.
        return ViewModelCreator.createViewModel(
            TaskViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            scope,
            null,
        )
    }
}
