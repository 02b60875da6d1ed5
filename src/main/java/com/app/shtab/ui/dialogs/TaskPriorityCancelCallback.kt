/*
 * No-op callback, the priority dialog's default _cancel value.
 */
package com.app.shtab.ui.dialogs

internal object TaskPriorityCancelCallback : () -> Unit {

    override fun invoke() {
        // default
    }
}
