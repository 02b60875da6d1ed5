package com.app.shtab.domain.models.users

import androidx.annotation.Keep

import zd.i_2

@Keep
data class CompleteTokenModel(
    val accessToken: String,
    val refreshToken: String
) {

    fun getJson() = from(this)

    companion object {

        @JvmStatic
        fun from(token: CompleteTokenModel?): String? {
            return token?.let {
                i_2().f(
                    it
                )
            }
        }

        @JvmStatic
        fun to(string: String?): CompleteTokenModel? {
            return string?.let {
                i_2().b(
                    string,
                    CompleteTokenModel::class.java
                )
            }
        }
    }
}
