/*
 * On click, shows the fragment's connection popup, and does nothing while that popup is null.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.TextView

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener12(
    view: TextView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        outer.connectionPopup?.show()
    }
}
