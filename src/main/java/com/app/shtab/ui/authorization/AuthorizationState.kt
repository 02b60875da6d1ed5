/*
 * States an authorization screen moves through: idle, loading, an integer tick, email activation
 * success with its response, or an error with an optional ApiError.
 */
package com.app.shtab.ui.authorization

import app.account.EmailActivationResponseBody
import errors.ApiError

sealed class AuthorizationState {
    data object NoneState : AuthorizationState()
    data object LoadingState : AuthorizationState()
    data class TickState(val value: Int) : AuthorizationState()
    data class SuccessState(val emailActivationResponseBody: EmailActivationResponseBody) : AuthorizationState()
    data class ErrorState(val errorModel: ApiError?) : AuthorizationState()
}
