package com.app.shtab.ui.main.tasks.list

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the task list's row menu: the task and whether "assign to me" is offered. */
data class ContentListActionDialogFragmentArgs(
    val taskId: Int,
    val showAssign: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentListActionDialogFragmentArgs =
            ContentListActionDialogFragmentArgs(bundle.getInt("taskId"), bundle.getBoolean("showAssignMenu"))
    }
}
