package com.app.shtab.ui.authorization.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.shtab.R

/**
 * The "check your mail" screen's ways on (the actions of PasswordChangeConfirmFragment in
 * not_authorized_navigation).
 */
class PasswordChangeConfirmFragmentDirections private constructor() {
    companion object {
        fun actionPasswordChangeConfirmToRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.actionPasswordChangeConfirmToRegistration)
    }
}
