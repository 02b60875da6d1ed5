/*
 * Keeps the server's push registration in step with the device's current messaging token. Each
 * public method launches its work in the supplied scope on the IO dispatcher, with a handler that
 * logs failures. The token and an active flag are read from and written back to stored settings.
 * sendPushToken marks a token active only after the server call succeeds, so a failed send leaves
 * it inactive and a later compareAuthorizedTokens call sends it again.
 */
package com.app.shtab.push

import com.app.shtab.domain.isSuccess
import com.app.shtab.services.ShtabSettings
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import app.data.source.TaskRemoteDataSource

class PushTokenManager(
    val dataSource: TaskRemoteDataSource,
    private val scope: CoroutineScope
) : CoroutineScope {
    // Context for the token work: background dispatcher with errors sent to the log
    val launchContext: CoroutineContext = Dispatchers.IO + ExceptionHandler()

    /**
     * Delegates to the supplied scope, so cancelling that scope cancels every launch made here.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun compareAuthorizedTokens() {
        launch(launchContext) {
            val preferences = ShtabSettings.storage.preferences
            val savedTokenData = ShtabSettings.TokenData(
                preferences.getString("LOCAL_DATA_USER_DEVICE_TOKEN", "") ?: "",
                preferences.getBoolean("LOCAL_DATA_USER_DEVICE_TOKEN_ACTIVE", false)
            )
            // Example: saved "a" active and current "b" sends "b"; saved "a" inactive and current
            // "a" resends "a"; saved "a" active and current "a" does nothing.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { currentToken ->
                    when {
                        /**
                         * значение отличается надо обновить
                         * */
                        savedTokenData.token != currentToken -> {
                            sendPushToken(currentToken)
                        }
                        /**
                         * значение совпадает, но при прошлой регистрации возникла ошибка
                         * */
                        !savedTokenData.active -> {
                            sendPushToken(savedTokenData.token)
                        }
                    }
                }
                .addOnFailureListener { Logger.errorThrowable(it) }
        }
    }

    fun onNewToken(token: String) {
        launch(launchContext) {
            // When signed out, the token is only stored as inactive, so a later
            // compareAuthorizedTokens call registers it.
            if (ShtabSettings.isAuthorized) {
                val preferences = ShtabSettings.storage.preferences
                val savedTokenData = ShtabSettings.TokenData(
                    preferences.getString("LOCAL_DATA_USER_DEVICE_TOKEN", "") ?: "",
                    preferences.getBoolean("LOCAL_DATA_USER_DEVICE_TOKEN_ACTIVE", false)
                )
                /**
                 * значение отличается надо обновить
                 * */
                if (savedTokenData.token != token) {
                    sendPushToken(token)
                }
            } else {
                ShtabSettings.saveUserDeviceToken(ShtabSettings.TokenData(token, false))
            }
        }
    }

    fun sendPushToken(token: String) {
        launch(launchContext) {
            Logger.debug("send message")
            // runCatching logs failures from building the model or the request here, so they never
            // reach the exception handler.
            runCatching {
                val model = DeviceModel(registration_id = token)
                val result = dataSource.getResult {
                    dataSource.api.registerToken(model)
                }
                // Only a successful result stores the token as active; otherwise the stored state
                // is left unchanged.
                if (result.isSuccess()) {
                    ShtabSettings.saveUserDeviceToken(ShtabSettings.TokenData(token, true))
                }
            }.onFailure {
                Logger.error(it)
            }
        }
    }

    /**
     * Logs any uncaught exception handed to it by a coroutine whose context includes it.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.errorThrowable(exception)
        }
    }
}
