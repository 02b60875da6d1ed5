/*
 * Sealed base for user list entries that expose an Int value, a nullable display name and the
 * fixed type tag "executor".
 */
package com.app.shtab.domain.models.users.profile

import android.os.Parcelable

import app.ui.adapters.ValueSource

import java.io.Serializable

sealed class UserModel : ValueSource<Int>, Serializable, Parcelable {
    /**
     * Nullable so that placeholders without a set name can still be listed.
     */
    abstract val displayName: String?
    override val type: String
        get() = "executor"
}
