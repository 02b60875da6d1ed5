/*
 * Declares three Koin modules that wire the app's objects: push-token pieces, data sources and
 * repositories, and screen view models. Each get() is resolved by the expected parameter type from
 * the loaded definitions, so a type with no registration fails at runtime when its definition is
 * first built. single entries give one shared instance per Koin container, factory entries a new
 * one per request, and viewModel entries one per ViewModelStoreOwner.
 */
package com.app.shtab.di

import app.search.api.GlobalSearchApi
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource
import com.app.shtab.datasource.api.globalsearch.GlobalSearchRepository
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.push.PushTokenManager
import app.subtask.SubtaskHelper
import app.subtask.SubtaskRepository
import app.api.PageApi
import com.app.shtab.ui.globalsearch.GlobalSearchViewModel
import com.app.shtab.ui.main.page.PageViewModel
import com.app.shtab.ui.main.page.api.PageDetailsRepository
import search.GlobalSearchDataSource
import project.ProjectApi
import project.SubtaskFilter
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.ui.start.StartViewModel
import com.app.shtab.ui.wizard.WizardViewModel
import session.SessionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.ui.filter.FilterUseCase
import com.app.shtab.ui.dialogs.filter.FilterViewModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.ui.main.tasks.list.ContentListViewModel
import viewmodel.TaskCreateViewModel
import viewmodel.UserProfileViewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import app.data.source.TaskCache
import app.data.source.TaskRemoteDataSource

/**
 * Definitions are passed as named values, so their construction and dependencies are set where
 * those values are declared.
 */
val pushNotificationModule = module {
    single(definition = pushNotificationTaskCacheDefinition)
    single(definition = pushNotificationTaskRemoteDataSourceDefinition)
    // Receives the same single TaskRemoteDataSource instance as every other consumer.
    // One manager per caller, so each works in the scope it hands on.
    factory(definition = pushTokenManagerDefinition)
}

val repositoryModule = module {

    single { MobileApiDataSource(get(), get()) }

    single { TaskDataSource(get(), get()) }

    single { SubtaskRepository(get(), get()) }

    single {
        // Both dependencies are resolved but not passed to the helper
        get<AppDatabase>()
        get<MobileApiDataSource>()
        SubtaskHelper()
    }

    single { TaskRepository(get(), get(), get()) }

    single { TeamRepository(get(), get()) }

    single { FilterUseCase() }

    // Retrofit generates the implementation from the interface's annotations, using a Retrofit
    // instance that must be registered in a loaded module.
    single { get<Retrofit>().create(GlobalSearchApi::class.java) }

    single { GlobalSearchDataSource(get(), get()) }

    single { GlobalSearchRepository(get()) }

    single { get<Retrofit>().create(PageApi::class.java) }

    // Callers must pass two Int parameters in order, such as parametersOf(a, b). A missing or
    // non-Int value at index 0 or 1 makes resolution throw.
    factory { params ->
        PageDetailsRepository(params.get<Int>(0), params.get<Int>(1), get(), get())
    }

    // The main screen's drawer menu and views, and its subtask setting.
    single { ProjectApi(get()) }

    single { SubtaskFilter() }
}

val viewModelModule = module {
    // Instances are kept across configuration changes for as long as their owner lives.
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
        SessionViewModel(get(), get())
    }

    viewModel {
        WizardViewModel(get(), get(), get())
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
        TaskCreateViewModel(get())
    }

    viewModel {
        UserProfileViewModel(get())
    }

    viewModel {
        PageViewModel(get())
    }

    viewModel {
        GlobalSearchViewModel(get())
    }

    // Parameters are destructured by position. Callers pass itemId then contentTypeId, and
    // swapping them still compiles but mixes up the two ids.
    viewModel { (itemId: Int, contentTypeId: Int) ->
        TaskDetailsViewModel(itemId, contentTypeId, get(), get(), get())
    }
}
