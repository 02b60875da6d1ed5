/*
 * Click handler that hides the stage dialog's top layout and shows its bottom layout, recording
 * the new window state on the fragment.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.TextView

internal class ShowBottomLayoutClickListener(
    inst: TextView,
    private val fragment: TaskStageDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Requires the fragment's view to exist, since binding is force-unwrapped.
        fragment.binding!!.run {
            topLayout.visibility = View.GONE
            bottomLayout.visibility = View.VISIBLE
            fragment.window = TaskStageDialogFragment.Window.STAGE_LIST
        }
    }
}
