/*
 * Appends a label saved in the label dialog to the fragment's label list, then hands the grown
 * list back to updateLabels.
 */
package com.app.shtab.ui.main.tasks.details

import app.tasklabel.TaskLabelModel

internal class TaskInfoFragmentOnViewCreated26_1(
    val outer: TaskInfoFragment
) : (TaskLabelModel?) -> Unit {
    override fun invoke(value: TaskLabelModel?) {
        // The binding and the label must both be non-null here.
        val binding = outer.binding!!
        val label = value!!

        val labelList = binding.labelList
        val labels = labelList.labels
        labels.add(label)
        labelList.updateLabels(labels)
    }

}
