/*
 * Click handler, usable as a function, that pops the fragment's navigation back stack; the
 * TextView given to the constructor is not stored.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController

class NavigateBackClickListener(
    view: TextView,
    private val fragment: TaskInfoFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.findNavController().popBackStack()
    }
}
