package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView
import com.app.shtab.R

class ShowStatusClickListener(
    view: TextView,
    private val fragment: TaskLabelDialogFragment
) : (View) -> Unit {
    /**
     * Switches the dialog to the label list: it sets its title, hides the new-label form
     * and shows the list.
     */
    override fun invoke(clickedView: View) {
        fragment.binding!!.title.text = fragment.resources.getString(R.string.title_task_label_dialog)
        fragment.binding!!.layoutNewLabel.visibility = View.GONE
        fragment.binding!!.layoutLabelList.visibility = View.VISIBLE
        val window = TaskLabelDialogFragment.Window.LABEL_LIST
    }
}
