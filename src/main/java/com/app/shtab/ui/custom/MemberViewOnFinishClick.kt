/*
 * Function object that accepts a MinimumUserModel and returns Unit without acting.
 */
package com.app.shtab.ui.custom

import com.app.shtab.domain.models.users.profile.MinimumUserModel

internal object MemberViewOnFinishClick : (MinimumUserModel) -> Unit {
    override fun invoke(it: MinimumUserModel) = Unit
}
