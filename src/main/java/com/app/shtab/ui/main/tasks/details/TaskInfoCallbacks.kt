/*
 * Gathers three fragment callbacks in one object. A popup menu opens a task connection dialog, an
 * insets listener lifts the menu pane above the keyboard, and an activity result handler uploads a
 * picked file. Each callback reads fragment state only when it is called, so the menu needs a
 * loaded task and the insets listener needs the fragment's binding.
 */
package com.app.shtab.ui.main.tasks.details

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.applyMargins
import com.app.shtab.R
import com.app.shtab.domain.enums.BlockTypeEnum
import com.app.shtab.ui.dialogs.TaskConnectionDialogFragment
import kotlinx.coroutines.launch

class TaskInfoCallbacks(private val fragment: TaskInfoFragment) : ActivityResultCallback<ActivityResult>,
    OnApplyWindowInsetsListener,
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean = with(fragment) {
        // Both choices show the same dialog under the same tag. They differ only in block type and
        // in which refresh and cancel callbacks they pass.
        when (item!!.itemId) {
            R.id.task_connection_by_another -> {
                // taskModel!! throws if no task has been loaded yet.
                TaskConnectionDialogFragment.newInstance(
                    task = taskModel!!,
                    BlockTypeEnum.BY_ANOTHER,
                    onOk = RefreshTaskDetails(this),
                    onConnectionDelete = RefreshTaskDetailsOnRemove(this),
                    onConnectionCreate = RefreshTaskDetailsOnSelect(this),
                    cancel = LogTaskConnectionCancel
                ).show(
                    requireActivity()
                        .supportFragmentManager, "TaskConnectionDialogFragment"
                )
            }

            R.id.task_connection_by_yourself -> {
                TaskConnectionDialogFragment.newInstance(
                    task = taskModel!!,
                    BlockTypeEnum.BY_YOURSELF,
                    onOk = RefreshTaskDetailsOnDismiss(this),
                    onConnectionDelete = RefreshTaskDetailsOnConnectionChange(this),
                    onConnectionCreate = RefreshTaskDetailsOnConnection(this),
                    cancel = LogTaskConnectionCancelOnDismiss
                ).show(
                    requireActivity()
                        .supportFragmentManager, "TaskConnectionDialogFragment"
                )
            }
        }

        true
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keep the menu scrollable above the on-screen keyboard
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // bottom ends up equal to the keyboard inset, for example 0 when the keyboard is hidden
        // and 800 when an 800-pixel keyboard is open.
        val bottom = imeInsets.bottom.let {
            if (it == 0) return@let 0
            else return@let it
        }

        // Zero is passed for the other three sides.
        fragment.binding.menuScrollPane.applyMargins(0, 0, 0, bottom)

        // The insets are returned unchanged, not consumed.
        return insets
    }

    override fun onActivityResult(it: ActivityResult) = with(fragment) {
        // A cancelled result, or one with no data uri, does nothing.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.data?.let { uri ->
                val progressCallback = uploadProgressCallback()
                viewLifecycleOwner.lifecycleScope.launch { uploadFile(uri, progressCallback) }
            }
        }
    }
}
