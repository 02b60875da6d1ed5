/*
 * No-op callback that does nothing when invoked.
 */
package com.app.shtab.ui.dialogs

internal object TaskStageCancelCallback : () -> Unit {

    override operator fun invoke() {
        // default
    }
}
