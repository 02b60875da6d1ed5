package com.app.shtab.di

import com.app.shtab.ui.dialogs.filter.FilterViewModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.ui.main.tasks.list.ContentListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// The lines of Module.kt's repositoryModule and viewModelModule whose classes are not in the build
// yet (the task views, task details, page and search screens): each moves into the same module in
// Module.kt when its class comes in, and this piece goes.

val repositoryModule = module {
}

val viewModelModule = module {
    viewModel {
        FilterViewModel(get(), get())
    }

    viewModel {
        TaskViewModel(get(), get(), get(), get())
    }

    viewModel {
        ContentListViewModel(get(), get(), get())
    }

}
