/*
 * Shows a task's responsibles as member views in a flex layout and passes their confirm-closing
 * and delete taps on to listeners the caller sets. renderResponsibles, which setUsers also calls,
 * stores the list, clears the layout and builds one view per responsible. The view whose user id
 * matches the given id is marked selected. Listeners are read when a tap happens, so their order
 * against rendering does not matter.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.task.responsible.TaskResponsible
import app.subtask2.MemberView
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.google.android.flexbox.FlexboxLayout

class TaskInfoResponsibleList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the caller's list object itself, set again on each render. Later changes to it reach
     * the screen only when renderResponsibles runs again.
     */
    var respobsibleList: List<TaskResponsible> =
        emptyList()

    private val responsibleLayout: FlexboxLayout

    /**
     * The no-op default drops taps that happen before setOnConfirmClosingClick is called.
     */
    private var confirmClosingClickListener: (MemberView, MinimumUserModel, Boolean) -> Unit =
        { _, _, _ -> }

    private var deleteClickListener: (MemberView, TaskResponsible) -> Unit =
        { _, _ -> }


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_task_info_responsible_list, this, true)
        val titleView = findViewById<View>(R.id.tv_title) as TextView
        responsibleLayout = findViewById<View>(R.id.fl_responsible) as FlexboxLayout
    }

    fun renderResponsibles(
        responsibles: ArrayList<TaskResponsible>,
        selectedResponsibleId: Int
    ) {
        respobsibleList = responsibles
        // Clearing first makes each call draw exactly the given list instead of adding to the
        // previous views.
        responsibleLayout.removeAllViews()
        responsibles.forEach { model->
            // The resolved color values are not used further
            Integer.toHexString(ContextCompat.getColor(context, R.color.body))
            Integer.toHexString(ContextCompat.getColor(context, R.color.body))
            // responsible and finished must be non-null, or !! throws NullPointerException.
            // selected is true only when responsible.id equals selectedResponsibleId.
            val member = CustomFieldViewFactory.create(
                context,
                model = model.responsible!!,
                selected = selectedResponsibleId == model.responsible.id, finished = model.finished!!
            )
            // The flag passed on is the member's current finished value flipped, so a view showing
            // finished = true reports false.
            member.setOnFinishClick { user ->
                confirmClosingClickListener.invoke(member, user, !member.finished)
            }
            member.setOnDeleteClick {
                deleteClickListener.invoke(member, model)
            }
            responsibleLayout.addView(member)
        }
    }

    fun setOnConfirmClosingClick(listener: (MemberView, MinimumUserModel, Boolean) -> Unit) {
        confirmClosingClickListener = listener
    }

    fun setOnDeleteClick(listener: (MemberView, TaskResponsible) -> Unit) {
        deleteClickListener = listener
    }

    /** The responsibles, the signed-in user's one marked, as the task screen hands them over. */
    fun setUsers(responsibles: ArrayList<TaskResponsible>, userId: Int) = renderResponsibles(responsibles, userId)
}
