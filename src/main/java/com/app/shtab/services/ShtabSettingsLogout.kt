package com.app.shtab.services

import com.app.shtab.di.App
import com.app.shtab.di.startKoin
import org.koin.core.context.stopKoin

/**
 * ShtabSettings.logout, kept in its own file while App and its Koin start (AppKt) are not in the
 * build: the restart below needs both. Move it back into ShtabSettings when they come in.
 */
fun ShtabSettings.logout() {
    // Read before clear(), which would otherwise wipe it.
    val baseUrl = preferences.preferences.getString("LOCAL_DATA_BASE_URL", null)
    preferences.editor = preferences.preferences.edit()
    preferences.editor?.clear()
    preferences.editor?.apply()
    // The server address survives logout
    if (baseUrl != null) {
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_BASE_URL", baseUrl)
        preferences.editor?.apply()
    }
    authorizedFlag.set(false)
    resetFlag.set(false)
    appBus.setIsAuthorized(false)
    val app = App.instance
    // Restarting Koin rebuilds its singletons so no state from the logged-out session is kept.
    stopKoin()
    app.startKoin()
}
