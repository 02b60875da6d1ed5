/*
 * Shows a short toast saying a link was copied, using the fragment's context; the copied string
 * passed in is ignored.
 */
package com.app.shtab.ui.main.tasks.details

import android.widget.Toast
import com.app.shtab.R

class LinkCopiedCallback(private val fragment: TaskInfoFragment) : (String) -> Unit {
    override fun invoke(result: String) {
        Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.txt_link_copied), Toast.LENGTH_SHORT).show()
    }
}
