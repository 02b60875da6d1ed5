/*
 * Forwards a click to memberView.onDeleteClick with its member; the !! throws if member is null.
 */
package com.app.shtab.ui.custom

import android.view.View
import android.widget.ImageView
import app.subtask2.MemberView

class MemberViewInitClick3(
    view: ImageView,
    private val memberView: MemberView
) : (View) -> Unit {

    override fun invoke(it: View) {
        memberView.onDeleteClick.invoke(memberView.member!!)
    }
}
