/*
 * Decides at launch whether the user goes to authorization, the setup wizard or the main screen.
 * It locks portrait orientation and applies the saved language, then either sends an unauthorized
 * first start straight to authorization or loads the user profile through the view model. A
 * profile with a last team leads to a team fetch and then team list collection. A successful list
 * marks the app as started, deletes a Koin scope and opens MainActivity with this activity's
 * extras. Error, forbidden and bad-request results only show their message, if any, as a short
 * toast.
 */
package com.app.shtab.ui.start

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.shtab.di.App
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.wizard.WizardActivity
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.util.Locale
import app.logging.Logger
import app.locale2.LocaleHelper

class StartActivity : AppCompatActivity(), KoinComponent {

private val viewModel: StartViewModel by viewModel()

/**
 * Registered under the CoroutineExceptionHandler key, so a coroutine launched with this element
 * logs uncaught failures through Logger instead of rethrowing them.
 */
private val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler)

class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
override fun handleException(context: CoroutineContext, exception: Throwable) {
Logger.errorThrowable(exception)
}
}

@SuppressLint("SourceLockedOrientationActivity")
override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)

requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

val locale = Locale(ShtabSettings.currentLanguage)
Logger.debug("StartActivity.onCreate() locale = $locale")
LocaleHelper.setLocale(this, locale.language)

// Authorization is skipped only when no reset is pending and the app is not yet started. Example:
// resetFlag false, isStarted false, isAuthorized false goes to authorization. A pending reset or
// an earlier start loads the profile whatever isAuthorized holds.
if (!ShtabSettings.resetFlag.get() && !ShtabSettings.isStarted) {
if (ShtabSettings.isAuthorized) {
Logger.debug("StartActivity.onCreate() isAuthorized() = true")
getUserProfile()
} else {
Logger.debug("StartActivity.onCreate() isStarted() = false, isAuthorized() = false")
goToAuthorization()
}
} else {
Logger.debug("StartActivity.onCreate() isStarted() = true")
getUserProfile()
}
}

private fun getUserProfile() {
lifecycleScope.launch(exceptionHandler) {
viewModel.getUserProfile().collectLatest {
// An UNAUTHORIZED result is not returned early, so the success and error checks below still run
// for the same item.
if (it.status == Resource.Status.UNAUTHORIZED) {
goToAuthorization()
}
if (it.isSuccess) {
it.getDataOrThrow().let { userDetail ->
Logger.debug("StartActivity.onProfileSuccess(): userDetail = $userDetail")
// A profile without a team is sent to the wizard instead of team loading.
if (userDetail.last_team != null) {
// The profile and its team id are stored before the team fetch, so they stay set even if that
// fetch fails.
ShtabSettings.currentUserDetail.value = userDetail
ShtabSettings.currentTeamId = userDetail.last_team
userDetail.last_team.let { id ->
lifecycleScope.launch {
val teamResource = viewModel.fetchTeam(id)
if (teamResource.isSuccess) {
// The id is written again only after fetchTeam succeeds. Team list loading starts only on this
// path.
ShtabSettings.currentTeamId = id
lifecycleScope.launch {
viewModel.fetchTeamList().collect { teamListResult ->
if (teamListResult.isSuccess) {
Logger.debug("StartActivity.fetchTeamList(): teamListResult = $teamListResult")
ShtabSettings.isStarted = true
// Close the session scope before entering the main screen
GlobalContext.get().deleteScope("SHTAB_SESSION")
Logger.debug("StartActivity.goToMain(): ShtabSettings.isStarted() = ${ShtabSettings.isStarted}")
val intent = Intent(App.getInstance(), MainActivity::class.java)
intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
// Copies the extras of the intent that started this activity onto the MainActivity intent.
intent.putExtras(this@StartActivity.intent)
startActivity(intent)
this@StartActivity.finish()
}
if (teamListResult.isError || teamListResult.isForbidden || teamListResult.isBadRequest) {
teamListResult.message?.let {
Toast.makeText(
this@StartActivity,
it,
Toast.LENGTH_SHORT
).show()
}
}
}
}
}
if (teamResource.isError || teamResource.isForbidden || teamResource.isBadRequest) {
teamResource.message?.let {
Toast.makeText(
this@StartActivity,
it,
Toast.LENGTH_SHORT
).show()
}
}
}
}
} else {
// A profile whose last_team is null opens WizardActivity, started from the application object.
val intent = Intent(App.getInstance(), WizardActivity::class.java)
intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
App.getInstance().startActivity(intent, intent.extras)
this@StartActivity.finish()
}
}
}
if (it.isError || it.isForbidden || it.isBadRequest) {
it.message?.let { msg ->
Toast.makeText(this@StartActivity, msg, Toast.LENGTH_SHORT).show()
}
}
}
}
}

companion object {
const val DEFAULT_CODE = 0

/**
 * Defined as an Activity extension so any activity can use it. It starts AuthorizationActivity in
 * a new task with CLEAR_TOP and finishes the calling activity.
 */
fun Activity.goToAuthorization() {
val intent = Intent(App.getInstance(), AuthorizationActivity::class.java)
intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
App.getInstance().startActivity(intent, intent.extras)
finish()
}
}

/**
 * KoinComponent lookups from this activity resolve against the global Koin instance.
 */
override fun getKoin(): Koin = GlobalContext.get()
}
