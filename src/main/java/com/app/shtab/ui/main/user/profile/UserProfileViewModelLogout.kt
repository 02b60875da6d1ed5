/*
 * Sends the logout request and clears local session state on the IO dispatcher. It resolves the
 * repository through the view model's Koin scope with the current base URL, then clears the
 * database and settings and deletes the messaging token.
 */
package com.app.shtab.ui.main.user.profile

import com.app.shtab.domain.Resource
import com.app.shtab.services.ShtabSettings
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import editoractions.LoginRepository
import viewmodel.UserProfileViewModel

suspend fun logoutResource(
    viewModel: UserProfileViewModel
): Resource<Any> {
    val dataSource: LoginRepository by viewModel.inject {
        parametersOf(ShtabSettings.baseUrl.toString())
    }
    return withContext(Dispatchers.IO) {
        val resource = dataSource.loginDatasource.logoutRequest()
        viewModel.database.clearAll()
        ShtabSettings.logout()
        // await suspends until deletion finishes; a failed task throws here, so no Resource is
        // returned.
        FirebaseMessaging.getInstance().deleteToken().await()
        Resource(resource.status, resource.data, resource.message)
    }
}
