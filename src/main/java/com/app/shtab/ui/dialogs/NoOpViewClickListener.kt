package com.app.shtab.ui.dialogs

import android.view.View

/**
 * Click handler that does nothing.
 */
internal class NoOpViewClickListener : (View) -> Unit {

    /**
     * Empty body: a click on the view has no effect.
     */
    override fun invoke(view: View) {
        // do nothing
    }
}
