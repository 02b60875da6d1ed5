/*
 * Shows one subtask card and rebinds it for each item through update. The layout is inflated into
 * this view. update styles the title and the done button by completion state, and shows the done
 * button only when the given user is among the subtask's executors. It routes debounced taps on
 * the done button, the menu and the root to clickListener. For a TaskChild it sets content
 * indicators from its counts; for a TaskModel the card content binds itself. Card content is then
 * made non-clickable.
 */
package app.subtask2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.model.status.Subtask
import app.model.status.TaskChild
import app.model.status.TaskModel
import com.app.shtab.R
import com.app.shtab.databinding.LayoutCardSubtaskBinding
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class SubtaskView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Inflating with this as the parent attaches the card layout inside this view, so the binding
     * can find its views.
     */
    val binding: LayoutCardSubtaskBinding = LayoutCardSubtaskBinding.bind(LayoutInflater.from(context).inflate(com.app.shtab.R.layout.layout_card_subtask,this))

    /**
     * Must be assigned before any tap reaches a debounced handler, because reading an unset
     * lateinit property throws.
     */
    lateinit var clickListener: OnSubtaskClickListener

    val doneView: View
        get() = binding.ivDone

    init {
        // Full width and wrap-content height, so each card fills the row and grows with its text.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun update(taskChild: Subtask, userId:Int) {
        binding.title.text = taskChild.name
        if (taskChild.isCompleted) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.body))
            // Assignment replaces every paint flag rather than adding one, and the else branch
            // clears them all with 0.
            binding.title.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.title.paintFlags = 0
        }

        val ivDone = binding.ivDone

        // A null executor list or a null executor never matches; with executors [null, id 5] and
        // userId 5 the button is visible.
        ivDone.isVisible = taskChild.taskExecutors?.any { it.executor?.id == userId } == true

        if (taskChild.isCompleted) {
            ivDone.background = ContextCompat.getDrawable(ivDone.context, R.drawable.view_fill_green_task_r4)
            ivDone.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(ivDone.context, R.color.white))

        } else {
            ivDone.background = ContextCompat.getDrawable(ivDone.context, R.drawable.view_border_fill_white_r4)
            ivDone.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(ivDone.context, R.color.usual))
        }

        // Debounced clicks run in the view's lifecycle scope, or in a main scope when the view has no owner
        val doneScope = ivDone.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Each update builds a new debounced wrapper and replaces the listener, so a tap always
        // reports the subtask from the latest bind.
        val onDoneClick = debounce(doneScope) { _: View ->
            clickListener.onCompleteTaskLick(taskChild)
        }
        ivDone.setOnClickListener { onDoneClick(it) }

        val menu = binding.menu
        val menuScope = menu.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // The clicked menu view is passed on along with the subtask.
        val onMenuClick = debounce(menuScope) { view: View ->
            clickListener.onItemMenuClick(taskChild, view as ImageView)
        }
        menu.setOnClickListener { onMenuClick(it) }

        if (taskChild is TaskChild){

            // With 0 comments, 1 file and no subtasks or checklists the sum is 1, so the content
            // area gets the dimension height; when all counts are 0 its height is 0.
            val hasVisibleContent =
                (taskChild.comments_count + taskChild.files_count + taskChild.subtasks_count + taskChild.check_lists_count) > 0

            binding.cardContent.apply {
                contentHeight = when {
                    hasVisibleContent -> resources.getDimension(com.app.shtab.R.dimen.card_content_subtask_layout_size).toInt()
                    else -> 0
                }
                binding.cardContentSubtask.visibility = when{
                        taskChild.subtasks_count > 0 -> View.VISIBLE
                        else -> View.GONE
                    }

                binding.cardContentChecklist.visibility = when{
                        taskChild.check_lists_count > 0 -> View.VISIBLE
                        else -> View.GONE
                    }

                binding.cardContentComments.visibility = when {
                        taskChild.comments_count > 0 -> View.VISIBLE
                        else -> View.GONE
                    }

                binding.cardContentAttachments.visibility = when {
                        taskChild.files_count > 0 -> View.VISIBLE
                        else -> View.GONE
                    }

                // The deadline indicator shows when either the deadline or the start date is a
                // non-empty string.
                binding.cardContentDeadline.visibility = when {
                        (!taskChild.deadline.isNullOrEmpty() && (taskChild.deadline?.length?:0) > 0) -> View.VISIBLE
                        !taskChild.dateStart.isNullOrEmpty() && (taskChild.dateStart?.length?:0) > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                // Asks for a new layout pass so the changed contentHeight is measured.
                requestLayout()
            }
        }
        else if(taskChild is TaskModel) {
            binding.cardContent.update(taskChild)
        }

        // Children that are not clickable do not consume the tap, so the root handler below can
        // receive it.
        binding.cardContent.binding.root.setClickable(false)
        binding.cardContent.children.forEach { child -> child.setClickable(false) }

        val root = binding.root
        val rootScope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // A root tap opens the subtask.
        val onRootClick = debounce(rootScope) { _: View ->
            clickListener.onItemClick(taskChild)
        }
        root.setOnClickListener { onRootClick(it) }
    }
}
