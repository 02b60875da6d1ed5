/*
 * On click, removes a calendar item from the deadline adapter's selection and reports the
 * remaining items as a new list. It then resets the row's second chip to unselected with its close
 * icon hidden.
 */
package app.ui.filter

import android.view.View
import app.filter.items.CalendarAdapterItem
import com.app.shtab.ui.dialogs.filter.DeadlineAdapter as DeadlineFilterAdapter

class RemoveChipClickListener(
    private val filterDialog: DeadlineFilterAdapter,
    private val item: CalendarAdapterItem,
    private val holder: DeadlineFilterAdapter.DeadLineViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        filterDialog.apply {
            selectedItems.remove(item)
            onSelectionChanged(selectedItems.toList())
        }
        holder.binding.apply {
            secondChip.apply {
                isSelected = false
                isCloseIconVisible = false
            }
        }
    }
}
