package com.app.shtab.ui.authorization.password

import app.auth.password.ActionRestoreAccountFragmentToChangeConfirm

/**
 * The restore screen's ways on (the actions of RestoreAccountFragment in not_authorized_navigation).
 */
class RestoreAccountFragmentDirections private constructor() {
    companion object {
        fun actionRestoreAccountFragmentToChangeConfirm(email: String) =
            ActionRestoreAccountFragmentToChangeConfirm(email)
    }
}
