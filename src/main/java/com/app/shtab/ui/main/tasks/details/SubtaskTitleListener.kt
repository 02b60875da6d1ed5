/*
 * Forwards a confirmed title to the fragment, which creates the subtask in a coroutine on its view
 * lifecycle scope.
 */
package com.app.shtab.ui.main.tasks.details

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import taskdetails.SubtaskListener

class SubtaskTitleListener(private val f: TaskInfoFragment) : SubtaskListener {
    override fun onTitleConfirmed(title: String) {
        f.viewLifecycleOwner.lifecycleScope.launch {
            f.createSubtask(title)
        }
    }
}
