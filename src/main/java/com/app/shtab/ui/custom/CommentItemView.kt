/*
 * A ConstraintLayout that shows one task comment: the init block inflates the layout, looks up
 * every child view once and wires debounced click handlers, and bind later fills those views from
 * a Comment. Clicks on the whole view and on the menu, answer and link icons go to the public
 * callback properties. The popup menu's edit and delete items go to onEditClick and onDeleteClick.
 * The answer, link and menu callbacks read taskCommentDetail, so bind must run before they fire.
 * Attachments are rebuilt as AttachmentFileView children on each bind, and their clicks go to the
 * listener given through setClickListener.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.tasks.details.comments.setCommentText
import com.app.shtab.utils.DateTimeUtils
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.bumptech.glide.Glide
import app.comment.Comment
import app.comment.CommentBody
import kotlinx.coroutines.MainScope
import listeners.FileClickListener

class CommentItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    /**
     * Called with this whole view as the argument, not with the child that was touched.
     */
    var onViewClick: (View) -> Unit = {}
    /**
     * These are nullable, but the init block fills most of them through casts to non-null types,
     * so a missing id throws there instead of leaving null; only the two attachment views can stay
     * null.
     */
    private val avatarIcon: ImageView?
    private val avatarColor: ImageView?
    private val avatarInitial: TextView?
    private val userName: TextView?
    private val menuIcon: ImageView?
    private val popupMenu: PopupMenu?
    private val answerIcon: ImageView?
    private val linkIcon: ImageView?
    private val timing: TextView?
    private val answerToContainer: ConstraintLayout?
    private val answerToAvatarIcon: ImageView?
    private val answerToAvatarColor: ImageView?
    private val answerToAvatarInitial: TextView?
    private val answerToUserName: TextView?
    private val answerToComment: TextView?
    private val commentText: TextView?
    private val attachmentsContainer: ViewGroup?
    private val attachmentsScroll: ViewGroup?

    var onDeleteClick: (CommentItemView, Comment) -> Unit = { _, _ -> }
    /**
     * Both are called from the popup menu with this view and the comment last passed to bind.
     */
    var onEditClick: (CommentItemView, Comment) -> Unit = { _, _ -> }
    var onLinkClick: (Comment) -> Unit = {}
    var onAnswerClick: (Comment) -> Unit = {}

    /**
     * The getter throws if it is read before a value is assigned, and bind does not assign it.
     */
    private var _taskComment: CommentBody? = null
    var taskComment: CommentBody
        get() = _taskComment!!
        set(value) {
            _taskComment = value
        }

    /**
     * Set by bind; clicking answer, link or a menu item before the first bind makes the getter
     * throw.
     */
    private var _taskCommentDetail: Comment? = null
    var taskCommentDetail: Comment
        get() = _taskCommentDetail!!
        set(value) {
            _taskCommentDetail = value
        }

    private var clickListener: FileClickListener? = null

    init {
        // Inflating must come first, because every findViewById below looks up children of the
        // inflated layout.
        inflate(context, R.layout.custom_comment_item_view, this)

        // Debounced clicks run in the view tree's lifecycle scope, or in a main scope when there is none
        val viewScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // The scope is resolved once, at construction, so a lifecycle owner that becomes available
        // later does not change which scope runs the click.
        val debouncedViewClick = debounce(viewScope) { _: View ->
            onViewClick(this@CommentItemView)
        }
        setOnClickListener { debouncedViewClick(it) }

        avatarIcon = findViewById<View>(R.id.iv_avatar_icon) as ImageView
        avatarColor = findViewById<View>(R.id.iv_avatar_color) as ImageView
        avatarInitial = findViewById<View>(R.id.tv_avatar_initial) as TextView
        userName = findViewById<View>(R.id.tv_user_name) as TextView
        menuIcon = (findViewById<View>(R.id.iv_menu) as ImageView).apply {
            // menuIcon is assigned before popupMenu, because the PopupMenu below needs it as its
            // anchor; popupMenu is only read when a click arrives, after init has finished.
            val menuScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val debouncedMenuClick = debounce(menuScope) { _: View ->
                popupMenu?.show()
            }
            setOnClickListener { debouncedMenuClick(it) }
        }
        popupMenu = PopupMenu(context, menuIcon!!).apply {
            inflate(R.menu.popup_menu_task_comment)
            // Returns true for every item, so ids other than edit and delete are also reported as
            // handled.
            setOnMenuItemClickListener { menu ->
                when (menu.itemId) {
                    R.id.task_comment_edit -> {
                        onEditClick(this@CommentItemView, taskCommentDetail)
                    }

                    R.id.task_comment_delete -> {
                        onDeleteClick(this@CommentItemView, taskCommentDetail)
                    }
                }
                true
            }
            // setForceShowIcon needs API 29, so menu icons are forced on only from that level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
            }
        }
        answerIcon = (findViewById<View>(R.id.iv_answer) as ImageView).apply {
            val answerScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val debouncedAnswerClick = debounce(answerScope) { _: View ->
                onAnswerClick(taskCommentDetail)
            }
            setOnClickListener { debouncedAnswerClick(it) }
        }
        linkIcon = (findViewById<View>(R.id.iv_link) as ImageView).apply {
            val linkScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val debouncedLinkClick = debounce(linkScope) { _: View ->
                onLinkClick(taskCommentDetail)
            }
            setOnClickListener { debouncedLinkClick(it) }
        }
        timing = findViewById<View>(R.id.tv_timing) as TextView
        answerToContainer = findViewById<View>(R.id.cl_answer_to_comment) as ConstraintLayout
        answerToAvatarIcon = findViewById<View>(R.id.iv_answer_to_avatar_icon) as ImageView
        answerToAvatarColor = findViewById<View>(R.id.iv_answer_to_avatar_color) as ImageView
        answerToAvatarInitial = findViewById<View>(R.id.tv_answer_to_avatar_initial) as TextView
        answerToUserName = findViewById<View>(R.id.tv_answer_to_user_name) as TextView
        answerToComment = findViewById<View>(R.id.tv_answer_to_comment) as TextView
        commentText = findViewById<View>(R.id.tv_comment) as TextView
        attachmentsContainer = findViewById(R.id.attachments_container)
        attachmentsScroll = findViewById(R.id.attachments_scroll)
    }

    /**
     * With an avatar URL, Glide loads it with the person drawable as placeholder and on error, and
     * the colour swatch and initial are hidden. Without one, the icon is hidden and the initial is
     * shown, over the colour swatch when a colour string is present. Color.parseColor throws on a
     * string it cannot parse.
     */
    private fun setAnswerToAvatar(model: MinimumUserModel) {
        when {
            model.avatar != null -> {
                answerToAvatarIcon?.let { image ->
                    answerToAvatarIcon.apply {
                        Glide.with(image)
                            .load(model.avatar)
                            .placeholder(R.drawable.person)
                            .error(R.drawable.person)
                            .into(image)
                    }
                }
                answerToAvatarIcon?.visibility = VISIBLE
                answerToAvatarColor?.visibility = GONE
                answerToAvatarInitial?.visibility = GONE
            }

            else -> {
                answerToAvatarIcon?.visibility = GONE
                if (model.color != null) {
                    answerToAvatarColor?.let {
                        it.visibility = VISIBLE
                        it.setBackgroundColor(Color.parseColor(model.color))
                    }
                } else {
                    answerToAvatarColor?.let {
                        it.visibility = GONE
                    }
                }
                answerToAvatarInitial?.visibility = VISIBLE
            }
        }
        // Runs in both branches, so the name and initial are refreshed even when the photo is
        // shown.
        setAnswerToUserName(model.fullName)
    }

    private fun setAnswerToUserName(text: String) {
        answerToUserName?.text = text
        // An empty name shows no initial.
        answerToAvatarInitial?.text = text.firstOrNull()?.toString() ?: ""
    }

    /**
     * Same rules as setAnswerToAvatar, applied to the author's own avatar views.
     */
    private fun setAvatar(model: MinimumUserModel) {
        when {
            model.avatar != null -> {
                avatarIcon?.let { image ->
                    avatarIcon.apply {
                        Glide.with(image)
                            .load(model.avatar)
                            .placeholder(R.drawable.person)
                            .error(R.drawable.person)
                            .into(image)
                    }
                }
                avatarIcon?.visibility = VISIBLE
                avatarColor?.visibility = GONE
                avatarInitial?.visibility = GONE
            }

            else -> {
                avatarIcon?.visibility = GONE
                if (model.color != null) {
                    avatarColor?.let {
                        it.visibility = VISIBLE
                        it.setBackgroundColor(Color.parseColor(model.color))
                    }
                } else {
                    avatarColor?.let {
                        it.visibility = GONE
                    }
                }
                avatarInitial?.visibility = VISIBLE
            }
        }
        setUserName(model.fullName)
    }

    private fun setDateTimeCreated(dateText: String?) {
        // A null date leaves the timing text as it was.
        dateText?.let {
            timing?.text = DateTimeUtils.formatIsoDateTime(dateText, "dd.MMMM HH:mm")
        }
    }

    private fun setUserName(text: String) {
        userName?.text = text
        avatarInitial?.text = text.firstOrNull()?.toString() ?: ""
    }

    /**
     * The listener is read only when an attachment is clicked, so setting it after bind still
     * works.
     */
    fun setClickListener(clickListener: FileClickListener) {
        this.clickListener = clickListener
    }

    fun bind(comment: Comment, position: Int) {
        taskCommentDetail = comment
        // The author must be non-null, or the !! throws.
        setAvatar(comment.author!!)
        setDateTimeCreated(comment.createdAt)

        // A null deleted flag counts as not deleted.
        if (comment.deleted == true) {
            commentText?.apply {
                this.setTextColor(ContextCompat.getColor(this@CommentItemView.context, R.color.usual))
                text = this@CommentItemView.resources.getString(R.string.txt_message_deleted)
            }
            menuIcon?.visibility = GONE
            answerIcon?.visibility = GONE
            linkIcon?.visibility = GONE
            answerToContainer?.visibility = GONE
        } else {
            commentText?.let {
                // The adapter position is passed on as userId.
                setCommentText(
                    userId = position,
                    view = it,
                    text = comment.text
                )
            }
            if (comment.answer != null) {
                answerToContainer?.visibility = VISIBLE
                // A reply must carry a non-null author, or this throws.
                setAnswerToAvatar(comment.answer!!.author!!)
                answerToComment?.text = comment.answer!!.text
            } else {
                answerToContainer?.visibility = GONE
            }
        }

        // Bind attachments
        val attachments = comment.attachments
        // Old attachment views are removed first, so binding again does not stack duplicates.
        attachmentsContainer?.removeAllViews()
        attachmentsScroll?.visibility = if (attachments.isNotEmpty()) VISIBLE else GONE
        // Each item gets a 12dp start margin except the first; three files get 0, 12dp and 12dp.
        val marginPx = dpToPx(12)
        attachments.forEachIndexed { index, file ->
            val startMargin = if (index == 0) 0 else marginPx
            val itemView = AttachmentFileView(context).apply {
                bindFileModel(file)
                (layoutParams as MarginLayoutParams).apply {
                    marginStart = startMargin
                    layoutParams = this
                }
                // Reads clickListener when the click happens, and does nothing if none is set.
                onViewClick = {
                    clickListener?.onFileClick(file = file)
                }
            }
            attachmentsContainer?.addView(itemView)
        }
    }

    companion object {
        const val defaultState = 0
    }
}
