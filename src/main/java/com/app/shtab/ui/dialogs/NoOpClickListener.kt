/*
 * Provides a click callback that ignores the view it receives.
 */
package com.app.shtab.ui.dialogs

import android.view.View

object NoOpClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        // no-op
    }
}
