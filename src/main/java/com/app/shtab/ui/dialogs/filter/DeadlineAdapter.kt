/*
 * Binds filter rows that each show one chip, and draws three kinds of item differently. Calendar
 * and fixed-date items toggle in and out of the adapter's selectedItems on a debounced tap, then
 * report a copy of the selection through onSelectionChanged. The date-picker item instead shows
 * the range held by the first selected DatePickerAdapterItem, hands that item to onItemClicked on
 * tap, and is cleared by ChipRemoveListener. Close-icon taps on the other two kinds go to
 * RemoveChipClickListener or TaggedClickListener.
 */
package com.app.shtab.ui.dialogs.filter

import app.ui.adapters.BaseSelectableListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipPairHolder
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.chip.Chip
import app.ui.filter.RemoveChipClickListener
import app.ui.filter.TaggedClickListener
import app.filter.items.AdapterItem
import app.filter.items.CalendarAdapterItem
import app.filter.items.DateAdapterItem
import app.filter.items.DatePickerAdapterItem
import kotlinx.coroutines.MainScope
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

class DeadlineAdapter(
    val onSelectionChanged: (List<AdapterItem>) -> Unit,
    val onItemClicked: (DatePickerAdapterItem) -> Unit
) :
    BaseSelectableListAdapter<AdapterItem, RecyclerView.ViewHolder>(
        ItemDiffCallback
    ) {

    /**
     * Wraps one chip pair, and the row's itemView is the first chip.
     */
    inner class DeadLineViewHolder(val binding: ChipPairHolder) :
        RecyclerView.ViewHolder(binding.firstChip)

    object ItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            // Rows count as unchanged when the title resource matches, so a change in other fields
            // alone does not rebind a row.
            return oldItem.titleResId == newItem.titleResId
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_deadline, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root is a chip, and that same chip is passed as both halves of the pair, so
        // the first and second chip are one view.
        val chip = view as Chip
        return DeadLineViewHolder(
            ChipPairHolder(chip, chip)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeadLineViewHolder
        // Returns early for a position beyond the current list, which leaves the recycled view as
        // it was.
        if (position >= currentList.size) return
        val item = getItem(position) ?: return
        val secondItem = holder.binding
        val adapter = this

        when (item) {
            is CalendarAdapterItem -> {
                secondItem.secondChip.setText(item.titleResId)
                val isSelected = selectedItems.contains(item)
                secondItem.secondChip.isSelected = isSelected
                secondItem.secondChip.setOnCloseIconClickListener(
                    RemoveChipClickListener(adapter, item, holder)
                )
                // Debounced click tied to the lifecycle of the view's owner
                val root = secondItem.firstChip
                // When the view tree has no lifecycle owner, the click runs in a fresh MainScope
                // instead.
                val scope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val debouncedClick = debounce(scope) { _: View ->
                    if (!selectedItems.remove(item)) {
                        selectedItems.add(item)
                    }
                    secondItem.secondChip.isSelected = selectedItems.contains(item)
                    secondItem.secondChip.isCloseIconVisible = secondItem.secondChip.isSelected
                    onSelectionChanged(selectedItems.toList())
                }
                root.setOnClickListener { debouncedClick(it) }
                secondItem.secondChip.isCloseIconVisible = secondItem.secondChip.isSelected
            }

            is DateAdapterItem -> {
                secondItem.secondChip.setText(item.stringValue)
                val isSelected = selectedItems.contains(item)
                with(secondItem.secondChip) {
                    this.isSelected = isSelected
                    setOnCloseIconClickListener(
                        TaggedClickListener(adapter, item, holder, 0)
                    )
                    val root = secondItem.firstChip
                    val scope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                    val debouncedClick = debounce(scope) { _: View ->
                        if (!selectedItems.remove(item)) {
                            selectedItems.add(item)
                        }
                        secondItem.secondChip.isSelected = selectedItems.contains(item)
                        secondItem.secondChip.isCloseIconVisible = secondItem.secondChip.isSelected
                        onSelectionChanged(selectedItems.toList())
                    }
                    root.setOnClickListener { debouncedClick(it) }
                    isCloseIconVisible = this.isSelected
                }
            }

            is DatePickerAdapterItem -> {
                // The chip's state comes from the first selected DatePickerAdapterItem, not from
                // the bound item. The chip counts as selected only once that item has a range.
                val previousItem =
                    selectedItems.filterIsInstance<DatePickerAdapterItem>().firstOrNull()
                val isSelected = previousItem?.dateRange != null
                secondItem.secondChip.isSelected = isSelected

                with(secondItem.secondChip) {
                    // Range ends are epoch milliseconds, shown as zero-padded day.month in the
                    // device zone. For example, day 5 of month 3 to day 12 of month 3 reads 05.03
                    // - 12.03. Without a range, the item's title is shown.
                    val title = previousItem?.dateRange?.let { range ->
                        val start = Instant.fromEpochMilliseconds(range.first)
                            .toLocalDateTime(TimeZone.currentSystemDefault()).date
                        val end = Instant.fromEpochMilliseconds(range.second)
                            .toLocalDateTime(TimeZone.currentSystemDefault()).date
                        val dayMonthFormat = LocalDate.Format {
                            dayOfMonth()
                            char('.')
                            monthNumber()
                        }
                        dayMonthFormat.format(start) + " - " + dayMonthFormat.format(end)
                    } ?: context.getString(item.titleResId)
                    text = title
                    isCloseIconVisible = this.isSelected

                    // The remove listener also gets the selected item, so both its range and the
                    // bound item's range are cleared.
                    setOnCloseIconClickListener(
                        ChipRemoveListener(
                            previousItem = previousItem,
                            item = item,
                            holder = holder,
                            adapter = this@DeadlineAdapter
                        )
                    )

                    val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                    val debouncedClick = debounce(scope) { _: View ->
                        onItemClicked(previousItem ?: item)
                    }
                    setOnClickListener { debouncedClick(it) }
                }
            }
        }
    }

}
