/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into plain fields once at
 * construction, each value read through ChecklistState.
 */
package app.misc

import android.window.BackEvent

class BackEventSnapshot(backEvent: BackEvent) {
    @JvmField
    val touchX: Float = ChecklistState.touchX(backEvent)
    @JvmField
    val touchY: Float = ChecklistState.touchY(backEvent)
    @JvmField
    val progress: Float = ChecklistState.progress(backEvent)
    @JvmField
    val swipeEdge: Int = ChecklistState.swipeEdge(backEvent)

    /**
     * Prints under the BackEventCompat label, with the four fields in declaration order.
     */
    override fun toString(): String {
        return (("BackEventCompat{"
                + "touchX=" + touchX
                ) + ", touchY=" + touchY
                ) + ", progress=" + progress + ", swipeEdge=" + swipeEdge + '}'
    }
}
