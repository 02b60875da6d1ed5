package com.app.shtab.ui.main.tasks.details

import android.widget.Toast
import com.app.shtab.R

internal class TaskInfoFragmentOnViewCreated6_1(
    val outer: TaskInfoFragment
) : () -> Unit {
    override fun invoke() {
        // Reports the copied link as the other copy-link actions do.
        Toast.makeText(outer.requireContext(), outer.getString(R.string.txt_link_copied), Toast.LENGTH_SHORT).show()
    }
}
