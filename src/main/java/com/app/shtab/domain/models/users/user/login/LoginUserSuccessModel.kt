package com.app.shtab.domain.models.users.user.login

import androidx.annotation.Keep
import app.user.model.LoginUserModel
import zd.i_2

@Keep
class LoginUserSuccessModel(
    val user: LoginUserModel,
    val token: String,
    val centrifugo_token: String,
) {
    val json: String
        get() = i_2().f(this)

    companion object {
        @JvmStatic
        fun LoginUserSuccessModel?.from(): String? = if (this == null) null else
            i_2().f(this)

        @JvmStatic
        fun String?.to(): LoginUserSuccessModel? = if (this == null) null else
            i_2().b(this, LoginUserSuccessModel::class.java)
    }
}
