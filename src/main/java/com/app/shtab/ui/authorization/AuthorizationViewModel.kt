/*
 * Drives the sign-in, registration and mail-activation screens by passing each request to a
 * LoginRepository's loginDatasource on the IO dispatcher. Most calls are suspend functions that
 * hand the datasource's Resource back to the caller. handleMailConfirmation instead launches its
 * own work and reports progress through uiState. A successful activation writes the token and
 * authorized flag into ShtabSettings and persists them, then counts down before emitting
 * SuccessState.
 */
package com.app.shtab.ui.authorization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.PelroZoResponseBody
import app.account.EmailActivationResponseBody
import com.app.shtab.di.AppBus
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.services.ShtabSettings
import com.google.gson.Gson
import com.hoc081098.flowext.interval
import editoractions.LoginRepository
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class AuthorizationViewModel(bus: AppBus): ViewModel(), KoinComponent {

    /**
     * Resolved on each use with the current baseUrl, so a host set in the host sheet takes effect.
     */
    private val repository: LoginRepository get() = get { parametersOf(ShtabSettings.baseUrl.toString()) }

    /**
     * These lateinit fields are never assigned here, so reading one before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String
    lateinit var password: String
    lateinit var userId: String
    lateinit var token: String

    /**
     * Passing the CoroutineExceptionHandler key makes this element fill the handler slot when it
     * is added to a coroutine context.
     */
    private val exceptionHandler = ExceptionLoggingHandler(CoroutineExceptionHandler)

    class ExceptionLoggingHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Logs exceptions thrown in this view model's coroutines.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun handleMailConfirmation(uid: String, activationToken: String){
        // Runs on IO, and the uiState writes below happen on that thread, since
        // MutableStateFlow.value may be set from any thread.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            uiState.value = AuthorizationState.LoadingState
            val result: Resource<EmailActivationResponseBody> = repository.loginDatasource.emailActivation(uid, activationToken)
            if(result.isSuccess()){
                with(result.getDataOrThrow()) {
                    ShtabSettings.authorizedFlag.set(true)
                    ShtabSettings.appBus.setIsAuthorized(true)
                    // Inside with, this.token is the activation response's token, and the second
                    // field is left empty.
                    ShtabSettings.completeToken = CompleteTokenModel(this.token, "")
                }
                // Persist the session token and authorized flag
                val localData = ShtabSettings.localData
                // This is non-null here because completeToken was assigned just above.
                val completeToken = ShtabSettings.completeToken!!
                localData.editor = localData.preferences.edit()
                localData.editor?.putString("LOCAL_DATA_COMPLETE_TOKEN", completeToken.json)
                localData.editor?.putBoolean("LOCAL_DATA_AUTHORIZED", true)
                localData.editor?.apply()
                // Count down five seconds before reporting success
                interval(1.0.toDuration(DurationUnit.SECONDS)).takeWhile { 5L - it > 0 }.onEach {
                    uiState.value = AuthorizationState.TickState((5L - it).toInt())
                }.onCompletion {
                    uiState.value = AuthorizationState.SuccessState(result.getDataOrThrow())
                }.launchIn(viewModelScope)
            }else{
                // If the failed result carries no error, uiState stays at LoadingState.
                result.error?.let {
                    uiState.value = AuthorizationState.ErrorState(it)
                }
            }
        }
    }

    /**
     * Holds the LiveData object that bus.connected returned at construction, so values posted
     * through the bus are seen here too.
     */
    val authorized: MutableLiveData<Boolean> = bus.connected
    val locale = MutableLiveData<Locale>()
    /**
     * Starts at NoneState, and within this class only handleMailConfirmation writes to it.
     */
    val uiState: MutableStateFlow<AuthorizationState> = MutableStateFlow(AuthorizationState.NoneState)

    /**
     * Callers may suspend here from the main thread, because the request runs on IO and its
     * Resource is returned unchanged.
     */
    suspend fun pelroZo(phone: String, ccp: String): Resource<PelroZoResponseBody> {
        return withContext(context = Dispatchers.IO + exceptionHandler){
            repository.loginDatasource.pelroZo(phone, ccp)
        }
    }

    /** Sends the restore mail again (the "check your mail" screen's resend). */
    suspend fun restoreAccount(email: String, captcha: String): Resource<PelroZoResponseBody> = pelroZo(email, captcha)

    suspend fun pelroZoDone(code: String, phone: String, ccp: String): Resource<Any> {
        return withContext(context = Dispatchers.IO + exceptionHandler){
            repository.loginDatasource.pelroZoDone(code, phone, ccp)
        }
    }

    /**
     * Unlike pelroZo and pelroZoDone, this call and the ones below add no logging handler to their
     * context.
     */
    suspend fun login(phone: String, ccp: String): Resource<String> {
        return withContext(context = Dispatchers.IO){
            repository.loginDatasource.loginRequest(phone, ccp)
        }
    }

    suspend fun registration(name: String, surname: String, phone: String, email: String, ccp: String): Resource<String?> {
        return withContext(context = Dispatchers.IO) {
            ShtabSettings.pendingRegistrationEmail = phone
            // Status and message are copied as they are, and when both data and error are null,
            // data stays null.
            with(repository.loginDatasource.registrationRequest(name, surname, phone, email, ccp)){
                // A refusal's body (its message) is handed on as data, where the form reads it.
                Resource(status, data ?: error?.let { Gson().toJson(it) }, message)
            }
        }
    }

    suspend fun resend(phone: String): Resource<Any> {
        return withContext(context = Dispatchers.IO) {
            repository.loginDatasource.resendRequest(phone)
        }
    }

}
