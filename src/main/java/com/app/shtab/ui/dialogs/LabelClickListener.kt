/*
 * Handles a click on one label view by sending an add or remove request for its label, then
 * updating the task or notifying the fragment. The direction comes from the view's deleted flag,
 * which patchTaskLabel flips after a successful request.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import com.app.shtab.ui.custom.TaskLabelView
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate

class LabelClickListener(
    private val clickedView: View,
    private val fragment: TaskLabelDialogFragment,
    private val label: TaskLabelModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view must be a TaskLabelView, or the cast throws ClassCastException.
        val isDeleted = (clickedView as TaskLabelView).deleted
        val parentList = fragment.parentList
        if (parentList != null) {
            // The change goes to a copy, and only when its label list is a MutableList. The task!!
            // below throws if the fragment has no task.
            val task = fragment.task?.copy()
            if (isDeleted) {
                fragment.updateLabel(clickedView, TaskLabelUpdate(task_labels_remove = label.id))
                (task?.taskLabels as? MutableList)?.remove(label)
            } else {
                fragment.updateLabel(clickedView, TaskLabelUpdate(task_labels_add = label.id))
                (task?.taskLabels as? MutableList)?.add(label)
            }
            fragment.onTaskUpdated(parentList, task!!)
        } else {
            // Without a parent list, the fragment hears of the change through onLabelRemoved or
            // onLabelAdded.
            if (isDeleted) {
                fragment.updateLabel(clickedView, TaskLabelUpdate(task_labels_remove = label.id))
                fragment.onLabelRemoved(label)
            } else {
                fragment.updateLabel(clickedView, TaskLabelUpdate(task_labels_add = label.id))
                fragment.onLabelAdded(label)
            }
        }
    }
}
