/*
 * Runs a task's comment section: it inflates layout_comment_container through data binding, shows
 * the view model's comments as CommentItemView rows in llComments, and drives the compose box for
 * new comments, replies, edits and attachments. Click handlers are wired once in init through
 * debounced listeners. Sending calls postTaskComment or editTaskComment on TaskDetailsViewModel,
 * and the results come back through the flows that subscribeToLifecycle collects; those handlers
 * then update the rows, the counter, the progress bar and the keyboard. The viewModel setter must
 * run before onAttachedToWindow, any click or subscribeToLifecycle, because the getter
 * force-unwraps binding.viewModel. The state shared between the compose box and the handlers lives
 * in commentsLayout's replyTo, editComment, editPosition and attachments.
 */
package com.app.shtab.ui.main.tasks.details.comments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import errors.toMessage
import com.app.shtab.R
import com.app.shtab.domain.Resource
import app.comment.CommentBody
import app.comment.Comment as TaskCommentDetailModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.custom.CommentItemView
import com.app.shtab.ui.custom.AttachmentFileView as FileAttachmentView
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.getViewContext
import comment.Attachment
import comment.AttachmentList
import comment.CommentListener
import comment.ScrollToEndRunnable
import app.binding.TaskDetailsBinding4 as TaskDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ui.listeners.CommentListClickListener
import org.koin.core.component.KoinComponent

class CommentContainerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent {
    /**
     * Read once, on first use, from ShtabSettings.currentTeam, falling back to 0 when there is
     * none. A later change of team is not picked up by this view.
     */
    val userId by lazy { ShtabSettings.currentTeam?.id ?: 0 }
    /**
     * Passing attachToRoot true makes the inflated layout a child of this ConstraintLayout. The
     * lazy value is first touched in init, so inflation happens during construction.
     */
    val binding: TaskDetailsBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_comment_container, this, true, null)
    }

    /**
     * The getter throws a NullPointerException until a view model has been assigned.
     */
    var viewModel: TaskDetailsViewModel
        get() = binding.viewModel!!
        set(value) {
            binding.viewModel = value
        }

    /**
     * Handed to each row when createCommentView builds it. Rows built before this is set never
     * receive it.
     */
    var listener: CommentListener? = null
    var scrollContainer: NestedScrollView? = null

    init {
        // Gives the send handler and addFile a non-null list to fill and read.
        binding.commentsLayout.attachments = AttachmentList(0)

        // Debounce in the view's lifecycle scope, falling back to a main scope when there is no owner yet
        val fileScope = binding.commentsLayout.ivFile.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Passes the id of the comment being replied to, or null when no reply is set.
        val clickListener = debounce(fileScope) { _: View ->
            listener?.onCommentClick(binding.commentsLayout.replyTo?.id)
        }
        binding.commentsLayout.ivFile.setOnClickListener { clickListener(it) }

        binding.llComments.setOnClickListener(CommentListClickListener(this))

        val sendScope = binding.commentsLayout.ivSend.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val sendListener = debounce(sendScope) { _: View ->
            val text = binding.commentsLayout.commentText.text.toString()
            val attachmentCount = binding.commentsLayout.attachments?.items?.size ?: 0
            // Nothing is sent when the text is empty and no file is attached. The attachment
            // cleanup below still runs.
            if (text.isNotEmpty() || attachmentCount > 0) {
                // Only a new comment carries replyToId. The edit body below carries the comment id
                // instead.
                val body = CommentBody(text = text, replyToId = binding.commentsLayout.replyTo?.id, files = binding.commentsLayout.attachments?.files())
                // Hidden again by handleTaskCommentPost, handleTaskCommentEdit or handleError.
                binding.progress.visibility = VISIBLE
                // Edit mode needs both fields, and onEditClick sets them together.
                // handleTaskCommentEdit clears only editComment.
                if (binding.commentsLayout.editComment != null && binding.commentsLayout.editPosition != null) {
                    val newCommentBody = CommentBody(id = binding.commentsLayout.editComment!!.id, text = text, files = binding.commentsLayout.attachments?.files())
                    // The row is looked up by the edited comment's id, so reordering or list changes
                    // since onEditClick do not matter. The view model gets that view so the edit
                    // result can rebind it in place.
                    val editedView = binding.llComments.children.firstOrNull { (it as? CommentItemView)?.taskCommentDetail?.id == binding.commentsLayout.editComment!!.id } as? CommentItemView
                    if (editedView != null) {
                        viewModel.editTaskComment(editedView, binding.commentsLayout.editComment!!.id, newCommentBody)
                    } else {
                        // No row has that id, for example because it was deleted meanwhile. No
                        // request is sent, and editComment stays set, so the next send tries the
                        // edit again.
                        binding.progress.visibility = GONE
                    }
                } else {
                    viewModel.postTaskComment(body)
                }
            }
            // Attachments are dropped as soon as the request starts, not when its result arrives.
            binding.commentsLayout.attachments?.items?.clear()
            binding.attachmentsContainer.removeAllViews()
        }
        binding.commentsLayout.ivSend.setOnClickListener { sendListener(it) }

        val closeScope = binding.commentsLayout.ivClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val replyClearListener = debounce(closeScope) { _: View ->
            binding.commentsLayout.replyTo = null
        }
        binding.commentsLayout.ivClose.setOnClickListener { replyClearListener(it) }

        val sortScope = binding.ivCommentsSorting.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Flips the order of the rows already shown rather than rebuilding them, then stores the
        // flipped value's ordinal under commentSortingKey. For example, ASC with rows A,B,C
        // becomes C,B,A and saves DESC. The 180° rotation for a current ASC matches the angle
        // onAttachedToWindow uses for DESC.
        val sortListener = debounce(sortScope) { _: View ->
            val sorting = viewModel.commentSorting
            binding.ivCommentsSorting.animate().rotation(if (sorting == TaskDetailsViewModel.CommentSorting.ASC) 180f else 0f).setDuration(200).start()
            val views = binding.llComments.children.toList()
            // This removal skips requestLayout. The addView calls that follow trigger the layout
            // pass.
            binding.llComments.removeAllViewsInLayout()
            views.asReversed().forEach {
                binding.llComments.addView(it)
            }
            val newSorting = when (sorting) {
                TaskDetailsViewModel.CommentSorting.ASC -> TaskDetailsViewModel.CommentSorting.DESC
                TaskDetailsViewModel.CommentSorting.DESC -> TaskDetailsViewModel.CommentSorting.ASC
            }
            viewModel.preferences.edit().putInt(viewModel.commentSortingKey, newSorting.ordinal).apply()
            binding.ivCommentsSorting.showContextMenu()
        }
        binding.ivCommentsSorting.setOnClickListener { sortListener(it) }

        val collapseScope = binding.ivCommentsCollapse.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val collapseListener = debounce(collapseScope) { _: View ->
            toggleComments()
        }
        binding.ivCommentsCollapse.setOnClickListener { collapseListener(it) }

        val hintScope = binding.tvCommentsHint.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val hintListener = debounce(hintScope) { _: View -> toggleComments() }
        binding.tvCommentsHint.setOnClickListener { hintListener(it) }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flushes pending bindings before the icon state is read and set.
        binding.executePendingBindings()
        val sorting = viewModel.commentSorting
        binding.ivCommentsSorting.contentDescription = context.getString(sorting.descriptionRes)
        when (sorting) {
            TaskDetailsViewModel.CommentSorting.ASC -> binding.ivCommentsSorting.rotation = 0f
            TaskDetailsViewModel.CommentSorting.DESC -> binding.ivCommentsSorting.rotation = 180f
        }
    }

    private fun toggleComments() {
        // The sorting icon is shown only while the list is open. The collapse arrow points to 0°
        // when the list is open and to 180° when it is closed.
        binding.llComments.visibility = if (binding.llComments.visibility != VISIBLE) VISIBLE else GONE
        binding.ivCommentsSorting.visibility = if (binding.llComments.visibility == VISIBLE) VISIBLE else GONE
        binding.ivCommentsCollapse.animate().rotation(if(binding.llComments.visibility == VISIBLE) 0f else 180f).setDuration(200).start()
    }

    fun addFile(attachment: Attachment) {
        val container = binding.attachmentsContainer
        val attachmentView = FileAttachmentView(context)
        attachmentView.bindFileModel(attachment.fileModel)
        // The non-null cast throws if FileAttachmentView does not already carry
        // MarginLayoutParams.
        val params = attachmentView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = dpToPx(8)
        params.topMargin = dpToPx(8)
        attachmentView.layoutParams = params
        container.addView(attachmentView)
        binding.tvCommentsCount.text = container.children.count().toString()
        binding.commentsLayout.attachments?.items?.add(attachment)
        // The callback captures this attachment, so removing the view drops the matching item from
        // the list to be sent.
        attachmentView.onRemoveClick = {
            container.removeView(it)
            binding.tvCommentsCount.text = container.children.count().toString()
            binding.commentsLayout.attachments?.items?.remove(attachment)
        }
    }

    fun createCommentView(comment: TaskCommentDetailModel): CommentItemView {
        val itemView = CommentItemView(this.getViewContext())
        itemView.bind(comment, userId)
        // Copies a link built from the base URL, team, task and comment id. For example, team 5,
        // task 12 and comment 40 give the base URL followed by 5/task/12?commentId=40.
        itemView.onLinkClick = {
            val context = this.getViewContext()
            val taskId = viewModel.taskId
            val teamId = viewModel.teamId
            val commentId = comment.id
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("TaskLink", "${ShtabSettings.baseUrl}$teamId/task/$taskId?commentId=$commentId")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, resources.getString(R.string.txt_link_copied), Toast.LENGTH_SHORT).show()
        }
        // Sets the reply target that sending attaches as replyToId, shows the quoted text and
        // scrolls the input to its end.
        itemView.onAnswerClick = {
            binding.commentsLayout.replyTo = it
            setCommentText(userId, binding.commentsLayout.tvAnswerToComment, it.text)
            binding.commentsLayout.commentText.post(ScrollToEndRunnable(this))
        }
        // editPosition stores the row index as a string. An index of -1 still counts as set, and
        // the send handler finds the row by comment id rather than by this index.
        itemView.onEditClick = { view, comment ->
            binding.commentsLayout.editComment = comment
            binding.commentsLayout.editPosition = binding.llComments.indexOfChild(view).toString()
            binding.commentsLayout.commentText.setText(comment.text)
            binding.commentsLayout.commentInput.requestFocus()
            val imm = this.getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.commentsLayout.commentInput, InputMethodManager.SHOW_IMPLICIT)
        }
        // The row stays until taskCommentDeleteFlow emits that comment's id.
        itemView.onDeleteClick = { view, comment ->
            viewModel.deleteTaskComment(view, comment.id)
        }
        listener?.let {
            itemView.setClickListener(it)
        }
        return itemView
    }

    // Collects the view model's comment events in the given scope
    fun subscribeToLifecycle(scope: CoroutineScope) {
        // Each flow is collected in its own coroutine, so a suspended collector does not block the
        // others. Calling this twice on live scopes makes every handler run twice.
        scope.launch { viewModel.errorFlow.collect(::handleError) }
        scope.launch { viewModel.taskCommentListFlow.collect(::handleTaskCommentList) }
        scope.launch { viewModel.taskCommentPostFlow.collect(::handleTaskCommentPost) }
        scope.launch { viewModel.taskCommentEditFlow.collect(::handleTaskCommentEdit) }
        scope.launch { viewModel.taskCommentDeleteFlow.collect(::handleTaskCommentDelete) }
    }

    private fun handleError(resource: Resource<*>) {
        // Errors that arrive while the view is detached are dropped without a toast.
        if (isAttachedToWindow) {
            binding.progress.visibility = GONE
            Toast.makeText(context, resource.error?.toMessage(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Rebuilds every row. In DESC order each row is inserted at index 0, so [A,B,C] shows as
     * C,B,A.
     */
    private fun handleTaskCommentList(comments: List<TaskCommentDetailModel>) {
        binding.llComments.removeAllViews()
        val sorting = viewModel.commentSorting
        for (comment in comments) {
            val itemView = createCommentView(comment)
            when (sorting) {
                TaskDetailsViewModel.CommentSorting.ASC -> binding.llComments.addView(itemView)
                TaskDetailsViewModel.CommentSorting.DESC -> binding.llComments.addView(itemView, 0)
            }
        }
        // Counted from the list received, while post and delete recount the rows on screen.
        binding.tvCommentsCount.text = comments.size.toString()
    }

    private fun handleTaskCommentPost(comment: TaskCommentDetailModel) {
        binding.progress.visibility = GONE
        binding.commentsLayout.commentText.setText(null)
        binding.commentsLayout.replyTo = null
        binding.commentsLayout.commentText.clearFocus()
        val imm = this.getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.commentsLayout.commentText.windowToken, 0)
        val itemView = createCommentView(comment)
        when (viewModel.commentSorting) {
            TaskDetailsViewModel.CommentSorting.ASC -> binding.llComments.addView(itemView)
            TaskDetailsViewModel.CommentSorting.DESC -> binding.llComments.addView(itemView, 0)
        }
        // Recounts the rows after the new one is added.
        binding.tvCommentsCount.text = binding.llComments.childCount.toString()
    }

    /** A deleted comment's row leaves the list; the count follows. */
    private fun handleTaskCommentDelete(commentId: Int) {
        // When no row matches, nothing is removed, but the count is still recomputed.
        binding.llComments.children.firstOrNull { (it as? CommentItemView)?.taskCommentDetail?.id == commentId }?.let(binding.llComments::removeView)
        binding.tvCommentsCount.text = binding.llComments.childCount.toString()
    }

    /**
     * Rebinds in place the row that was given to editTaskComment. A null comment in the result
     * makes the !! throw. editPosition is not reset here.
     */
    private fun handleTaskCommentEdit(result: Pair<CommentItemView, TaskCommentDetailModel?>) {
        binding.progress.visibility = GONE
        binding.commentsLayout.commentText.setText(null)
        binding.commentsLayout.editComment = null
        binding.commentsLayout.commentText.clearFocus()
        val imm = this.getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.commentsLayout.commentText.windowToken, 0)
        result.first.bind(result.second!!, userId)
    }
}
