/*
 * A list row for one user. It shows either an avatar loaded through Glide or a color swatch with
 * the user's initial, plus a name. It can also show a select checkbox, a finish toggle icon, a
 * delete icon and a progress spinner. bind sets the flags first and then the member's visuals, and
 * the property setters redraw their own part right away. The click handlers start with shared
 * defaults and can be swapped through the setters.
 */
package app.subtask2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.custom.MemberViewOnDeleteClick
import com.app.shtab.ui.custom.MemberViewOnFinishClick
import com.app.shtab.ui.custom.MemberViewOnViewClick
import com.bumptech.glide.Glide

class MemberView : ConstraintLayout {
    /**
     * The child views are nullable. Most updates use ?. and skip a missing view, but setName and
     * setMemberColor use !! and throw when nameText or colorIcon is null.
     */
    var avatarImage: ImageView? = null
    var colorIcon: ImageView? = null
    var initialText: TextView? = null
    var nameText: TextView? = null
    var finishedMark: ImageView? = null
    var selectCheckBox: CheckBox? = null
    var finishIcon: ImageView? = null
    var deleteIcon: ImageView? = null
    var progressBar: ProgressBar? = null
    private var memberModel: MinimumUserModel? = null
    /**
     * Assigning a member goes through bind with every flag false. This hides the checkbox, finish
     * and delete icons and clears the finished state.
     */
    var member: MinimumUserModel?
        get() = memberModel
        set(value) {
            memberModel = value
            bind(value, withSelect = false, withFinish = false, withDelete = false, finished = false)
        }
    /**
     * Updates only the displayed name and initial. The stored member model stays as it was.
     */
    var fullName: String? = null
        get() = field
        set(value) {
            field = value
            setName(value)
        }
    internal var onFinishClick: (MinimumUserModel) -> Unit = MemberViewOnFinishClick
    internal var onDeleteClick: (MinimumUserModel) -> Unit = MemberViewOnDeleteClick
    internal var onViewClick: (View) -> Unit = MemberViewOnViewClick

    var showSelected = false
        get() = field
        set(withSelect) {
            field = withSelect
            selectCheckBox?.isVisible = withSelect
        }

    /**
     * When finished, the finish mark shows and the finish icon gets a filled green background with
     * a white tint. Otherwise the mark hides and the icon gets a grey border with the body-color
     * tint.
     */
    var finished = false
        get() = field
        @SuppressLint("UseCompatLoadingForDrawables")
        set(finished) {
            field = finished

            finishedMark?.isVisible = finished
            if (finished) {
                finishIcon?.background = resources.getDrawable(R.drawable.view_border_fill_green_r4, null)
                finishIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                finishIcon?.background = resources.getDrawable(R.drawable.view_border_empty_grey_lighter_r4, null)
                finishIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.body),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }

    var showDeleted = false
        get() = field
        set(value) {
            field = value
            deleteIcon?.isVisible = value
        }

    /**
     * The text appearance is applied again on every call, before the text and the initial are set.
     */
    fun setName(fullName: String?) {
        nameText!!.setTextAppearance(R.style.text_light_black_14)
        nameText?.text = fullName

        setMemberInitial(fullName)
    }

    var showFinished = false
        get() = field
        set(withFinish) {
            field = withFinish
            finishIcon?.isVisible = withFinish
        }

    constructor(context: Context) : super(context)

    /**
     * The flags are applied before the null check. A null member still resets checkbox, finish,
     * delete and finished state, but it leaves the previous avatar, swatch and name on screen.
     */
    fun bind(
        member: MinimumUserModel?,
        withSelect: Boolean, withFinish: Boolean, withDelete: Boolean, finished: Boolean
    ) {
        this.memberModel = member
        this.showSelected = withSelect
        this.showFinished = withFinish
        this.showDeleted = withDelete
        this.finished = finished

        member ?: return

        // With an avatar, Glide loads it with a person placeholder while the swatch and initial
        // hide. Without one, the swatch shows only when a color is set, and the initial always
        // shows.
        if (member.avatar != null) {
            avatarImage?.also {
                Glide.with(it)
                    .load(member.avatar)
                    .placeholder(R.drawable.person)
                    .into(it)
            }
            avatarImage?.visibility = View.VISIBLE
            colorIcon?.visibility = View.GONE
            initialText?.visibility = View.GONE
        } else {
            avatarImage?.visibility = View.GONE
            val hex = member.color
            if (hex != null) {
                colorIcon?.visibility = View.VISIBLE
                // Color.parseColor throws IllegalArgumentException on a string it can't read, such
                // as "#12345".
                colorIcon?.setBackgroundColor(Color.parseColor(hex))
            } else {
                colorIcon?.visibility = View.GONE
            }
            initialText?.visibility = View.VISIBLE
        }
        setName(member.fullName)
    }

    fun setOnDeleteClick(listener: (MinimumUserModel) -> Unit) {
        onDeleteClick = listener
    }

    fun setOnFinishClick(listener: (MinimumUserModel) -> Unit) {
        onFinishClick = listener
    }

    fun setOnViewClick(listener: (View) -> Unit) {
        onViewClick = listener
    }

    /**
     * Only acts while the finish icon is shown. Otherwise the call is ignored and the spinner
     * keeps whatever state it had.
     */
    fun setProgress(working: Boolean) {
        if (showFinished) {
            progressBar?.isVisible = working
        }
    }

    /**
     * Does the same as bind's color branch, except that it throws if colorIcon is null instead of
     * skipping it.
     */
    fun setMemberColor(hex: String?) {
        colorIcon!!.also {
            if (hex != null) {
                it.visibility = View.VISIBLE
                it.setBackgroundColor(Color.parseColor(hex))
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setMemberInitial(fullName: String?) {
        // "Anna" gives "A". A null or empty name shows no initial.
        initialText?.text = fullName?.firstOrNull()?.toString() ?: ""
    }
}
