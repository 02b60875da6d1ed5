package com.app.shtab.ui.authorization

import app.account.EmailActivationResponseBody
import errors.ErrorModel

/**
 * States of the authorization screen; Error may carry no model.
 */
sealed class AuthorizationState {
    data object None : AuthorizationState()
    data object Loading : AuthorizationState()
    data class Tick(val value: Int) : AuthorizationState()
    data class Success(val emailActivationResponseBody: EmailActivationResponseBody) : AuthorizationState()
    data class Error(val errorModel: ErrorModel?) : AuthorizationState()
}
