package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.misc.getKoinScope
import app.viewmodel.ViewModelCreator
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel

/**
 * Resolves [TaskDetailsViewModel] in the store of the owner given by [storeProducer].
 */
private class TaskDetailsViewModelProvider(
    private val fragment: Fragment,
    private val storeProducer: () -> ViewModelStoreOwner
) : () -> TaskDetailsViewModel {

    override fun invoke(): TaskDetailsViewModel {
        // storeProducer is called on every invoke, so the store comes from that owner. The extras
        // and the Koin scope come from fragment.
        return ViewModelCreator.createViewModel(
            TaskDetailsViewModel::class,
            storeProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
            null
        )
    }
}
