/*
 * When a result reaches a, it ignores the bundle and request key and replays the stored action
 * through clickTaskAction, launched in the view lifecycle scope so it is cancelled with the view.
 */
package com.app.shtab.ui.main.tasks

import android.os.Bundle
import androidx.fragment.app.d0_2
import androidx.lifecycle.lifecycleScope
import com.app.shtab.ui.custom.boardview.BoardViewState
import kotlinx.coroutines.launch

class TaskActionResultListener(
    val fragment: ContentViewBoardFragment,
    val action: BoardViewState.TaskActionRequested
) : d0_2 {

    override fun a(result: Bundle, requestKey: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.clickTaskAction(action)
        }
    }
}
