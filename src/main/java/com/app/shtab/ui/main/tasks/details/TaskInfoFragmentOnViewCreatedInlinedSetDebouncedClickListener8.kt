/*
 * On click, builds a deadline patch that keeps the task's current start date and time and passes
 * null for both deadline fields. It shows the progress bar, then runs the patch.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.task.deadline.TaskDeadlineModel
import kotlinx.coroutines.launch
import com.app.shtab.ui.main.tasks.details.TaskSortField

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener8(
    view: ImageView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        // With no task loaded, the start date and its time are both null as well.
        val startDate = outer.taskModel?.dateStart
        val startTime = outer.taskModel?.dateStartTime
        val model = TaskDeadlineModel(date_start = startDate,
            date_start_time = startTime,
            deadline = null,
            deadline_time = null)
        val sortField = TaskSortField.Deadline.INSTANCE
        outer.binding!!.progressBar.visibility = View.VISIBLE
        // The patch runs as a coroutine on the fragment's lifecycleScope, so it is cancelled if
        // that lifecycle is destroyed first.
        outer.lifecycleScope.launch(block = TaskInfoFragmentPatchTaskDeadline1(outer, model, sortField))
    }
}
