package com.app.shtab.domain.models.users.user.login

import androidx.annotation.Keep
import zd.i_2

@Keep
data class LoginUserFormModel(
    val username: String,
    val password: String,
) {
    val json: String
        get() = i_2().f(this)

    companion object {
        @JvmStatic
        fun LoginUserFormModel?.from(): String? = if (this == null) null else
            i_2().f(this)

        @JvmStatic
        fun String?.to(): LoginUserFormModel? = if (this == null) null else
            i_2().b(this, LoginUserFormModel::class.java)
    }
}
