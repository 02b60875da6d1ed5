/*
 * Wraps an android KeyEvent so that two wrappers compare and hash by that native event.
 */
package keyevent

class KeyEventWrapper(
    @Suppress("MemberVisibilityCanBePrivate")
    val nativeKeyEvent: android.view.KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        // Any non-wrapper, including null, is unequal.
        return if (other is KeyEventWrapper) {
            nativeKeyEvent == other.nativeKeyEvent
        }
        else false
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
