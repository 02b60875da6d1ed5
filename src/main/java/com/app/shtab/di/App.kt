/*
 * Application class that publishes itself as a static instance, starts Koin, stores a fallback
 * base URL, and only in the app's main process sets up Firebase, crash and file logging, the emoji
 * provider and AppMetrica. The instance must be set before Koin starts, because the Koin context
 * and AppBus both read it.
 */
package com.app.shtab.di

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import api.NewApi
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider
import com.google.firebase.FirebaseApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.CrashlyticsTree
import logging.FileLoggingTree
import org.koin.android.ext.android.inject
import timber.log.Timber

class App : Application() {

    /**
     * Gives code without a Context access to the running App; reading instance before onCreate
     * assigns it throws, since it is lateinit.
     */
    companion object AppAccessor {
        @get:JvmName("instanceValue")
        lateinit var instance: App

        /** The form the start screen and LocaleUtils call. */
        fun getInstance(): App = instance
    }

    /**
     * Resolved lazily from Koin on first access, so it must not be read before startKoin has run
     * in onCreate.
     */
    val bus by inject<AppBus>()

    private val api: NewApi by inject()

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        instance = this

        startKoin()

        // If reading the stored base URL throws, a default URL is written so later reads succeed.
        runCatching {
            ShtabSettings.baseUrl
        }
            .onFailure {
                ShtabSettings.baseUrl = "https://my.worktracker.example/"
            }

        // Other processes of the app also run onCreate; this check keeps logging, Firebase and
        // analytics setup in the main process only.
        if (isMainProcess()) {
            updateEmojis()
            initAppmetrica()
        }
    }

    private fun isMainProcess(): Boolean {
        val packageName = packageName
        val pid = android.os.Process.myPid()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppList = activityManager.runningAppProcesses
        var processName: String? = null
        // Finds this process's entry by pid; if no entry matches, processName stays null and the
        // method returns false.
        for (aProcess in runningAppList) {
            if (aProcess.pid == pid) {
                processName = aProcess.processName
                break
            }
        }

        return packageName == processName
    }

    private fun updateEmojis() {
        FirebaseApp.initializeApp(this)

        val fileLoggingTree: FileLoggingTree by inject()

        Timber.plant(CrashlyticsTree())
        Timber.plant(fileLoggingTree)

        EmojiManager.install(IosEmojiProvider())
    }

    private fun initAppmetrica() {
        val config = AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_key))
            .withAppVersion("WorkTracker-0.5")
            .withAppOpenTrackingEnabled(true)
            .build()

        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(this)
    }
}
