/*
 * Switches the task status dialog to the new-status view by showing the top layout, hiding the
 * bottom one and retitling the hint.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView
import com.app.shtab.R

/**
 * Switches the dialog to the new status view.
 */
internal class ShowNewStatusClickListener(
    view: TextView,
    private val fragment: TaskStatusDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The binding must be non-null here, which holds only while the dialog's view exists.
        fragment.binding!!.hintText.text = fragment.resources.getString(
            R.string.title_task_new_status_dialog
        )
        fragment.binding!!.topLayout.visibility = View.VISIBLE
        fragment.binding!!.bottomLayout.visibility = View.GONE
        val window = TaskStatusDialogFragment.Window.STATUS_LIST
    }
}
