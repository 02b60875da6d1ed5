package com.app.shtab

import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.services.ShtabSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import server.BackendServer

/** Registers and activates Ann (ann@example.org, password1) on the stand-in and signs her in as a login leaves the settings; returns her token. */
fun BackendServer.signIn(): String {
    val token = registerActivated("ann@example.org", "password1", "Ann")
    ShtabSettings.authorize(AuthorizationModel(LoginUserFormModel("ann@example.org", "password1"), CompleteTokenModel(token, "")))
    return token
}

/** Ann signed in on her new team Acme, the team chosen and her profile read as the start screen leaves them; returns the team's id. */
fun BackendServer.signInOnTeam(): Int = createTeam(signIn(), "Acme").also { team ->
    ShtabSettings.currentTeamId = team
    ShtabSettings.currentUserDetail.value = runBlocking { GlobalContext.get().get<MobileApiDataSource>().userProfileRequest().first().data }
}
