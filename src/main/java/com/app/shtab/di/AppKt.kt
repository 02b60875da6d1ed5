/*
 * Starts Koin's global context with the app as Android context and the app's full module list; a
 * JVM-named wrapper offers the same call as a plain function.
 */
@file:JvmName("AppKt")

package com.app.shtab.di

import com.app.shtab.certificates.certModule
import com.app.shtab.di.session.sessionModule
import org.koin.android.ext.koin.androidContext

fun App.startKoin() {
    // Koin's global startKoin throws if a context is already started, so each call needs Koin
    // stopped first.
    org.koin.core.context.startKoin {
        androidContext(App.instance)
        modules(
            listOf(
                appModule,
                databaseModule,
                netModule,
                repositoryModule,
                viewModelModule,
                certModule,
                pushNotificationModule,
                sessionModule,
            )
        )
    }
}

/** The form ShtabSettings.logout calls to start Koin again. */
@JvmName("startKoinFor")
fun startKoin(app: App) = app.startKoin()
