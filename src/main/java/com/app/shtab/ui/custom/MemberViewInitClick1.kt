/*
 * Forwards any click to memberView.onViewClick, passing memberView rather than the clicked view.
 */
package com.app.shtab.ui.custom

import android.view.View
import app.subtask2.MemberView

class MemberViewInitClick1(
    view: MemberView,
    private val memberView: MemberView
) : (View) -> Unit {

    override fun invoke(it: View) {
        memberView.onViewClick(memberView)
    }
}
