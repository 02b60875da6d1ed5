package com.app.shtab.ui.dialogs

/**
 * Default cancel callback of the dialog.
 */
internal class CancelLambda : Function0<Unit> {

    /**
     * Empty body: invoking this cancel callback has no side effect.
     */
    override fun invoke() {
        // do nothing
    }

    private companion object {
        const val index = 0
    }
}
