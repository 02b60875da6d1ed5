/*
 * Switches the dialog to the new-label form by setting the new-label title, showing layoutNewLabel
 * and hiding the label list. The fragment's binding must be non-null.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView
import com.app.shtab.R

class ShowNewLabelClickListener(
    view: TextView,
    private val fragment: TaskLabelDialogFragment
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        fragment.binding!!.title.text = fragment.resources.getString(R.string.title_task_new_label_dialog)
        fragment.binding!!.layoutNewLabel.visibility = View.VISIBLE
        fragment.binding!!.layoutLabelList.visibility = View.GONE
        val window = TaskLabelDialogFragment.Window.LABEL_LIST
    }
}
