/*
 * Shows a task's executors as member views in a flex layout and passes their finish and delete
 * taps on to listeners the caller sets. renderExecutors, which setUsers also calls, stores the
 * list, clears the layout and builds one view per executor. The view whose user id matches the
 * given id is marked selected. Listeners are read when a tap happens, so they can be set before or
 * after rendering.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tasks.TaskExecutor
import app.subtask2.MemberView
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.google.android.flexbox.FlexboxLayout

class TaskInfoExecutorList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the caller's list object itself, set again on each render. Later changes the caller
     * makes to that list show here, but not on screen until the next render.
     */
    var executorList: List<TaskExecutor> =
        emptyList()

    private val executorsLayout: FlexboxLayout

    /**
     * The no-op default drops taps that happen before setOnFinishClick is called.
     */
    private var finishClickListener: (MemberView, MinimumUserModel, Boolean) -> Unit =
        { _, _, _ -> }

    private var deleteClickListener: (MemberView, TaskExecutor) -> Unit =
        { _, _ -> }


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_task_info_executor_list, this, true)
        val titleView = findViewById<View>(R.id.tv_title) as TextView
        executorsLayout = findViewById<View>(R.id.fl_executors) as FlexboxLayout
    }

    fun renderExecutors(
        executors: ArrayList<TaskExecutor>,
        selectedExecutorId: Int
    ) {
        executorList = executors
        // Clearing first makes each call draw exactly the given list; without it, views from the
        // previous call would stay beside the new ones.
        executorsLayout.removeAllViews()
        executors.forEach { taskExecutor ->
            // The resolved color values are not used further
            Integer.toHexString(ContextCompat.getColor(context, R.color.body))
            Integer.toHexString(ContextCompat.getColor(context, R.color.body))
            // executor and finished must be non-null, or !! throws NullPointerException. selected
            // is true only for the executor whose id equals selectedExecutorId.
            val member = CustomFieldViewFactory.create(
                context,
                model = taskExecutor.executor!!,
                selected = selectedExecutorId == taskExecutor.executor.id, finished = taskExecutor.finished!!
            )
            // The third argument is the member's flag flipped: a view with finished = false
            // reports true, the state the tap asks for.
            member.setOnFinishClick { user ->
                finishClickListener.invoke(member, user, !member.finished)
            }
            member.setOnDeleteClick {
                deleteClickListener.invoke(member, taskExecutor)
            }
            executorsLayout.addView(member)
        }
    }

    fun setOnDeleteClick(listener: (MemberView, TaskExecutor) -> Unit) {
        deleteClickListener = listener
    }

    fun setOnFinishClick(listener: (MemberView, MinimumUserModel, Boolean) -> Unit) {
        finishClickListener = listener
    }

    /** The executors, the signed-in user's one marked, as the task screen hands them over. */
    fun setUsers(executors: ArrayList<TaskExecutor>, userId: Int) = renderExecutors(executors, userId)
}
