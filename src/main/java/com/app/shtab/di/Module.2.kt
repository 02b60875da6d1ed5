package com.app.shtab.di

import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.ui.dialogs.filter.FilterViewModel
import com.app.shtab.ui.globalsearch.GlobalSearchViewModel
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.ui.main.page.PageViewModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.ui.main.tasks.list.ContentListViewModel
import com.app.shtab.ui.wizard.WizardViewModel
import session.SessionViewModel
import task.TaskXViewModel
import start.StartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() resolves one constructor argument by type from the loaded modules, so a missing
 * declaration fails only when that screen first requests its view model.
 */
val viewModelModule = module {
    viewModel {
        AuthorizationViewModel(get())
    }

    viewModel {
        StartViewModel(get(), get(), get())
    }

    viewModel {
        MainViewModel(get(), get(), get(), get())
    }

    viewModel {
        FilterViewModel(get(), get())
    }

    viewModel {
        TaskViewModel(get(), get(), get(), get())
    }

    viewModel {
        ContentListViewModel(get(), get(), get())
    }

    viewModel {
        SessionViewModel(get(), get())
    }

    viewModel {
        WizardViewModel(get(), get(), get())
    }

    // The two Ints arrive through parametersOf and are matched by position, so callers must pass
    // itemId before contentTypeId.
    viewModel { (itemId: Int, contentTypeId: Int) ->
        TaskDetailsViewModel(itemId, contentTypeId, get(), get(), get())
    }

    viewModel {
        TaskXViewModel(get())
    }

    viewModel {
        PageViewModel(get())
    }

    viewModel {
        GlobalSearchViewModel(get())
    }
}
