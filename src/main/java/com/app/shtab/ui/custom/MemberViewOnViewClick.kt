/*
 * Function object that takes a View, ignores it and returns Unit.
 */
package com.app.shtab.ui.custom

import android.view.View

internal object MemberViewOnViewClick  : (View) -> Unit {
    override fun invoke(p1: View) = Unit
}
