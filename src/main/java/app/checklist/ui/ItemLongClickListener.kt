package app.checklist.ui

import android.view.View

/**
 * A long press on a checklist row's text counts as a long press on the whole row.
 */
class ItemLongClickListener(private val row: ChecklistItemView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = row.performLongClick()
}
