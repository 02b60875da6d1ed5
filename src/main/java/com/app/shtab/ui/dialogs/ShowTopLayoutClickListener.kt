/*
 * Click handler that shows the stage dialog's top layout and hides the bottom one, recording the
 * window state on the fragment.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView

internal class ShowTopLayoutClickListener(
    inst: TextView,
    private val fragment: TaskStageDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // GONE removes the bottom layout from layout, so it takes no space.
        fragment.binding!!.run {
            topLayout.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE
            fragment.window = TaskStageDialogFragment.Window.STAGE_LIST
        }
    }
}
