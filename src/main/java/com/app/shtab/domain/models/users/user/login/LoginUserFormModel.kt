/*
 * Holds a login form's username and password and converts it to and from JSON with Gson, passing
 * null through as null.
 */
package com.app.shtab.domain.models.users.user.login

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class LoginUserFormModel(
    val username: String,
    val password: String,
) {
    /**
     * Serialized anew on every read; nothing is cached.
     */
    val json: String
        get() = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun LoginUserFormModel?.from(): String? = if (this == null) null else
            Gson().toJson(this)

        @JvmStatic
        fun String?.to(): LoginUserFormModel? = if (this == null) null else
            Gson().fromJson(this, LoginUserFormModel::class.java)
    }
}
