package animators

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The checklist's animator; change animations can be switched off (while an item being created
 * stands in the list, so its replacement doesn't flash).
 */
class ChecklistItemAnimator : DefaultItemAnimator() {
    var animateChanges: Boolean
        get() = supportsChangeAnimations
        set(value) {
            supportsChangeAnimations = value
        }

    companion object {
        /** A new animator for a list. */
        val DEFAULT: ChecklistItemAnimator get() = ChecklistItemAnimator()
    }
}
