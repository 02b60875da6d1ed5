package com.app.shtab.di

import app.search.api.GlobalSearchApi
import app.search.api.GlobalSearchService
import app.ui.filter.FilterUseCase
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource
import com.app.shtab.datasource.api.globalsearch.GlobalSearchRepository
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.push.PushTokenManager
import com.app.shtab.ui.main.page.api.PageDetailsRepository
import app.subtask.SubtaskHelper
import app.subtask.SubtaskRepository
import j6.PageApi
import org.koin.dsl.module
import retrofit2.Retrofit
import app.data.source.TaskCache
import app.data.source.TaskRemoteDataSource
import zd.ApiService

val pushNotificationModule = module {
    single {
        TaskCache()
    }
    single {
        TaskRemoteDataSource(get<ApiService>())
    }
    single {
        // Receives the same single TaskRemoteDataSource instance as every other consumer.
        PushTokenManager(get<TaskRemoteDataSource>())
    }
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

    // Built once from the shared Retrofit. Resolving it fails if no loaded module declares a
    // Retrofit.
    single { get<Retrofit>().create(GlobalSearchApi::class.java) }

    single { GlobalSearchService(get(), get()) }

    single { GlobalSearchRepository(get()) }

    single { get<Retrofit>().create(PageApi::class.java) }

    // A new repository is created on each request. Callers must pass two Int parameters in order,
    // and a missing or non-Int value throws when it is resolved.
    factory { params ->
        PageDetailsRepository(params.get<Int>(0), params.get<Int>(1), get(), get())
    }
}
