/*
 * Removes the given label from the fragment's label list and renders the list again; a null label
 * throws NullPointerException.
 */
package com.app.shtab.ui.main.tasks.details

import app.tasklabel.TaskLabelModel

class TaskLabelRemoveCallback(private val fragment: TaskInfoFragment) : (TaskLabelModel?) -> Unit {
    override fun invoke(item: TaskLabelModel?) = with(fragment.binding!!.labelList) {
        val list = getLabelList()
        list.remove(item!!)
        renderLabels(list)
    }
}
