package common

import android.view.View

/**
 * Sets a view's click handler (the checklist section's "add" label and collapse icon).
 */
object ViewClickBinder {
    fun attachClickListener(onClick: (View) -> Unit, view: View) = view.setOnClickListener(onClick)
}
