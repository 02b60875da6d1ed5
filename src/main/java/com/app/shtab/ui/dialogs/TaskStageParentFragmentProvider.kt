/*
 * Supplies the stage dialog's parent fragment; requireParentFragment throws if no fragment hosts
 * it.
 */
package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment

internal class TaskStageParentFragmentProvider(
    private val fragment: TaskStageDialogFragment
) : () -> Fragment {

    /**
     * Invokes the function.
     */
    override operator fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
