/*
 * Holds a user's registration wizard record, with mutable, nullable team, role, members_amount,
 * step and submitted fields, and converts it to and from JSON through Gson, with null mapping to
 * null.
 */
package com.app.shtab.domain.models.wizard

import androidx.annotation.Keep
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.google.gson.Gson

@Keep
data class RegistrationWizardModel(
    val id: Int,
    val user: MinimumUserModel,
    var team: Int?,
    var role: String?,
    var members_amount: String?,
    var step: Int?,
    var submitted: Boolean?
) {
    val json: String
        get() = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun RegistrationWizardModel?.from(): String? = if (this == null) null else
            Gson().toJson(this)

        @JvmStatic
        fun String?.to(): RegistrationWizardModel? = if (this == null) null else
            Gson().fromJson(this, RegistrationWizardModel::class.java)
    }
}
