package com.app.shtab.ui.dialogs

import androidx.fragment.app.Fragment

/**
 * Supplies the parent fragment as the view model store owner.
 */
internal class ParentFragmentProvider(
    private val fragment: TaskStatusDialogFragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        // requireParentFragment throws IllegalStateException if the dialog has no parent fragment.
        return fragment.requireParentFragment()
    }
}
