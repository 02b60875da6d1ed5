/*
 * On click, shows the fragment's menu popup, and does nothing while that popup is null.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.ImageView

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener2(
    view: ImageView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        outer.menuPopup?.show()
    }
}
