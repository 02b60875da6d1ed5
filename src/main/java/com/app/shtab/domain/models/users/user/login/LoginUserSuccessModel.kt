/*
 * Holds the result of a successful login (a user, a token and a centrifugo_token) and converts it
 * to and from Gson JSON, with null mapping to null.
 */
package com.app.shtab.domain.models.users.user.login

import androidx.annotation.Keep
import app.user.model.LoginUserModel
import com.google.gson.Gson

@Keep
class LoginUserSuccessModel(
    val user: LoginUserModel,
    val token: String,
    val centrifugo_token: String,
) {
    val json: String
        get() = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun LoginUserSuccessModel?.from(): String? = if (this == null) null else
            Gson().toJson(this)

        @JvmStatic
        fun String?.to(): LoginUserSuccessModel? = if (this == null) null else
            Gson().fromJson(this, LoginUserSuccessModel::class.java)
    }
}
