/*
 * Connects Compose key-event callbacks to two optional handlers. Each incoming android KeyEvent is
 * wrapped in a new KeyEventWrapper and passed to the matching handler.
 */
package keyevent

import androidx.compose.ui.Modifier

class KeyEventNode : Modifier.Node, KeyEventModifier {
    var keyEventHandler: ((KeyEventWrapper) -> Boolean)? = null
    var previewKeyEventHandler: ((KeyEventWrapper) -> Boolean)? = null

    // Throws; instances are made through the Int constructor
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(@Suppress("UNUSED_PARAMETER") overload: Int) : super()

    override fun onPreviewKeyEvent(event: android.view.KeyEvent): Boolean {
        // A missing handler yields false, so the event counts as unhandled.
        return previewKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyEvent(event: android.view.KeyEvent): Boolean {
        return keyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
}
