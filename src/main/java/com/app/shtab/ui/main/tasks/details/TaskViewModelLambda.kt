/*
 * Resolves TaskViewModel lazily from whichever store owner the given function returns. It uses the
 * fragment's creation extras and Koin scope. Unlike the task details resolver, it passes no
 * parameters.
 */
package com.app.shtab.ui.main.tasks.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import com.app.shtab.ui.main.tasks.TaskViewModel

// Resolves the TaskViewModel from the store of the given owner within the fragment's Koin scope.
@OptIn(KoinInternalApi::class)
internal class TaskViewModelLambda(private val fragment: Fragment, private val owner: () -> Any?) : () -> TaskViewModel {
    override fun invoke(): TaskViewModel {
        // The owner function may return null. The cast then throws, just as it does for any object
        // that is not a ViewModelStoreOwner.
        val viewModelStore = (owner.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            TaskViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = scope,
        )
    }
}
