/*
 * Bundles a login form model with a token pair in one immutable value, and @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.app.shtab.domain.models.users

import androidx.annotation.Keep

import com.app.shtab.domain.models.users.user.login.LoginUserFormModel

@Keep
data class AuthorizationModel(
    val loginUserFormModel: LoginUserFormModel,
    val completeToken: CompleteTokenModel
)
