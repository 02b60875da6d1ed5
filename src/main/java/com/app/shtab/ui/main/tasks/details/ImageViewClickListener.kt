/*
 * A view click handler that ignores the clicked view and runs the given action.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.ImageView

class ImageViewClickListener(view: ImageView, private val action: () -> Unit) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        action()
    }
}
