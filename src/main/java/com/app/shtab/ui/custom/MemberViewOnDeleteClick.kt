/*
 * Function object that takes a MinimumUserModel and does nothing with it.
 */
package com.app.shtab.ui.custom

import com.app.shtab.domain.models.users.profile.MinimumUserModel

internal object MemberViewOnDeleteClick : (MinimumUserModel) -> Unit {
    override fun invoke(it: MinimumUserModel) = Unit
}
