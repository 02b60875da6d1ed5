/*
 * Builds three kinds of detached child views: coloured text labels, member rows with debounced
 * click areas, and 20dp avatar views. None of them is added to a parent here. The member builder
 * inflates the row into a fresh MemberView and stores each child view on it. Only after that does
 * it call bind, so every field is assigned before bind runs.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.MainScope
import app.ui.applyMargins
import app.ui.applyRoundedBackground
import app.subtask2.MemberView

object CustomFieldViewFactory {
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
     * colour arguments must be valid colour strings such as "#FF5722".
     */
    fun create(
        context: Context,
        text: String,
        backgroundColor: String,
        textColor: String,
        isDeleted: Boolean
    ): TaskLabelView {
        val tagView = TaskLabelView(context, null, 0).apply {
            this.text = text
            deleted = isDeleted

            // Flexbox layout params with wrap_content on both axes size the label to its text plus
            // padding.
            layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            setPadding(
                resources.getDimension(R.dimen.padding8).toInt(),
                resources.getDimension(R.dimen.padding4).toInt(),
                resources.getDimension(R.dimen.padding8).toInt(),
                resources.getDimension(R.dimen.padding4).toInt()
            )
            // Only the third and fourth margin values are non-zero, and both come from margin4.
            applyMargins(
                0,
                0,
                resources.getDimension(R.dimen.margin4).toInt(),
                resources.getDimension(R.dimen.margin4).toInt()
            )
            gravity = Gravity.CENTER
            setTextAppearance(R.style.text_light_black_12)

            applyRoundedBackground(
                Color.parseColor(backgroundColor),
                Color.parseColor(textColor)
            )
        }

        return tagView
    }

    fun create(
        context: Context,
        model: MinimumUserModel,
        selected: Boolean,
        finished: Boolean
    ): MemberView {
        val memberView = MemberView(context)
        // The handlers are reset to no-ops, so they stay inert until the caller assigns real ones.
        memberView.onFinishClick = {}
        memberView.onDeleteClick = {}
        memberView.onViewClick = {}
        // Because attachToRoot is true, the row's views go inside memberView itself, which lets
        // the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_member_view, memberView, true)

        // Each clickable part gets a debounced listener bound to its own lifecycle scope
        val scope = memberView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        memberView.setOnClickListener(debounce(scope, MemberViewInitClick1(memberView, memberView)))

        memberView.selectCheckBox = memberView.findViewById<View>(R.id.cb_select) as CheckBox
        memberView.findViewById<View>(R.id.cv_avatar) as CardView
        memberView.avatarImage = memberView.findViewById<View>(R.id.iv_avatar_icon) as ImageView
        memberView.colorIcon = memberView.findViewById<View>(R.id.iv_avatar_color) as ImageView
        memberView.initialText = memberView.findViewById<View>(R.id.tv_avatar_initial) as TextView
        memberView.nameText = memberView.findViewById<View>(R.id.tv_full_name) as TextView

        // The finish and delete icons are kept in locals because the same view is both stored on
        // memberView and given its own debounced listener.
        val ivFinished = memberView.findViewById<View>(R.id.iv_finished) as ImageView
        memberView.finishIcon = ivFinished
        val finishedScope = ivFinished.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        ivFinished.setOnClickListener(debounce(finishedScope, MemberViewInitClick2(ivFinished, memberView)))

        memberView.finishedMark = memberView.findViewById<View>(R.id.iv_done) as ImageView
        memberView.progressBar = memberView.findViewById<View>(R.id.progress) as ProgressBar

        val ivDelete = memberView.findViewById<View>(R.id.iv_delete) as ImageView
        memberView.deleteIcon = ivDelete
        val deleteScope = ivDelete.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        ivDelete.setOnClickListener(debounce(deleteScope, MemberViewInitClick3(ivDelete, memberView)))

        // bind is called only after every child field above has been assigned.
        memberView.bind(model, false, selected, true, finished)
        memberView.apply {
            layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            applyMargins(
                0,
                0,
                0,
                resources.getDimension(R.dimen.margin4).toInt()
            )
        }
        return memberView
    }

    /**
     * A non-null user takes priority. Otherwise more is shown as initial text in place of the
     * icon; for example, more = "+3" shows "+3". If both are null, the avatar stays as
     * constructed.
     */
    fun createAvatarView(
        context: Context,
        user: MinimumUserModel? = null,
        more: String? = null
    ): AvatarView {
        val avatarView = AvatarView(context).apply {
            // The avatar is a fixed 20dp square, and plain ViewGroup.LayoutParams carry no
            // margins.
            layoutParams = ViewGroup.LayoutParams(dpToPx(20), dpToPx(20))
        }

        when {
            user != null -> avatarView.bindUser(user)
            more != null -> {
                with(avatarView.binding) {
                    ivAvatarIcon.visibility = View.GONE
                    tvAvatarInitial.visibility = View.VISIBLE
                    (tvAvatarInitial as AppCompatTextView).text = more
                }
            }
        }

        return avatarView
    }
}
