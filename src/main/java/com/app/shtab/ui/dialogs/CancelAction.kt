/*
 * Provides a CancelAction callback that takes no input and does nothing.
 */
package com.app.shtab.ui.dialogs

object CancelAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
