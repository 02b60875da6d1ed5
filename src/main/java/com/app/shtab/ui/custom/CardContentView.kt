/*
 * Lays out a task card's row of counters: subtasks, checklists, comments, files and two blocked
 * counts. Each counter is visible only when its count is above zero. update must run for each
 * task. It rebinds the debounced subtask click, sets the subtask button's background from whether
 * the task has children, and stores contentHeight. onMeasure then forces that height exactly, so
 * the row collapses to zero when all six counts sum to zero.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.databinding.LayoutCardContentBinding
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import listeners.SubtaskClickListener
import app.model.status.TaskModel

class CardContentView(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        orientation = HORIZONTAL
    }

    val binding = LayoutCardContentBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: SubtaskClickListener? = null
    /**
     * Read by onMeasure. It stays 0 until the first update, so the row measures as empty before
     * any task is bound.
     */
    var contentHeight = 0

    fun update(task: TaskModel) {
        // Falls back to a main scope when the button has no lifecycle owner yet
        val onClick = debounce(
                binding.cardContentSubtask.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        ) { _: View ->
            if (binding.cardContentSubtask.background == null) {
                // Gives a subtask button that has no background the highlighted one on tap, before
                // the listener is told.
                binding.cardContentSubtask.background = ContextCompat.getDrawable(
                        binding.cardContentSubtask.context,
                        R.drawable.view_border_fill_light_blue_r4
                )
            }
            clickListener?.onClick()
        }

        binding.cardContentSubtask.setOnClickListener(onClick)
        // Runs on every update, so it replaces any background that an earlier click set.
        if (!task.children.isNullOrEmpty()) {
            binding.cardContentSubtask.background = ContextCompat.getDrawable(context, R.drawable.view_border_fill_light_blue_r4)
        } else {
            binding.cardContentSubtask.background = null
        }

        val allSize = listOf(
                task.commentsCount,
                task.filesCount,
                task.subtasksCount,
                task.checkListsCount,
                task.blockedByYourselfCount,
                task.blockedByAnotherCount
        ).sum()

        // For example, counts 2, 0, 0, 0, 0, 0 sum to 2, which gives the card_content_layout_size
        // height. All zeros give 0.
        contentHeight = if (allSize > 0) resources.getDimension(R.dimen.card_content_layout_size).toInt() else 0

        binding.cardContentSubtask.isVisible = task.subtasksCount > 0
        binding.cardContentChecklist.isVisible = task.checkListsCount > 0
        binding.cardContentComments.isVisible = task.commentsCount > 0
        binding.cardContentAttachments.isVisible = task.filesCount > 0
        binding.cardContentBlockedByYourself.isVisible = task.blockedByYourselfCount > 0
        binding.cardContentBlockedByAnother.isVisible = task.blockedByAnotherCount > 0

        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's height spec and the children's heights; only contentHeight counts.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY))
    }
}
