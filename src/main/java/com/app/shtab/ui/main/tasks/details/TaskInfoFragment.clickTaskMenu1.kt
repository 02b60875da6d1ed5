/*
 * Acts as a one-argument callback that, when invoked with a link string, shows a short toast with
 * the link-copied string resource in the fragment's context.
 */
package com.app.shtab.ui.main.tasks.details

import android.widget.Toast
import com.app.shtab.R

class clickTaskMenu1(private val fragment: TaskInfoFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        Toast.makeText(
            fragment.requireContext(),
            fragment.resources.getString(R.string.txt_link_copied),
            Toast.LENGTH_SHORT
        ).show()
    }

}
