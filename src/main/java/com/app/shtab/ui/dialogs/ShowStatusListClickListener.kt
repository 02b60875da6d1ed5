/*
 * Switches the task status dialog back to the status list: the hint gets the status-list title,
 * the top layout hides and the bottom one shows.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView
import com.app.shtab.R

/**
 * Switches the dialog to the status list.
 */
internal class ShowStatusListClickListener(
    view: TextView,
    private val fragment: TaskStatusDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding!!.hintText.text = fragment.resources.getString(
            R.string.title_task_status_dialog
        )
        // This is the reverse of ShowNewStatusClickListener, so the two listeners toggle between
        // the same pair of layouts.
        fragment.binding!!.topLayout.visibility = View.GONE
        fragment.binding!!.bottomLayout.visibility = View.VISIBLE
        val window = TaskStatusDialogFragment.Window.STATUS_LIST
    }
}
