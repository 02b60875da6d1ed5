/*
 * Holds an access and refresh token pair and converts it to and from a JSON string with Gson. Both
 * directions pass a null input straight through as null instead of failing.
 */
package com.app.shtab.domain.models.users

import androidx.annotation.Keep

import com.google.gson.Gson

/**
 * Gson maps fields by name through reflection, so keeping this class under shrinking keeps the
 * JSON keys stable between writes and reads.
 */
@Keep
data class CompleteTokenModel(
    val accessToken: String,
    val refreshToken: String
) {

    /**
     * Recomputed on every read through from, so a new Gson instance serializes the current token
     * values each time.
     */
    val json: String? get() = from(this)

    companion object {

        @JvmStatic
        fun from(token: CompleteTokenModel?): String? {
            return token?.let {
                Gson().toJson(
                    it
                )
            }
        }

        @JvmStatic
        fun to(string: String?): CompleteTokenModel? {
            // Only a null input gives null here; malformed JSON text makes Gson throw instead.
            return string?.let {
                Gson().fromJson(
                    string,
                    CompleteTokenModel::class.java
                )
            }
        }
    }
}
