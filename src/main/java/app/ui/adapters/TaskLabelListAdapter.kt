/*
 * Lists task labels as a multi-select checklist that a text query can narrow, with one entry for
 * "no label". Each bind reads the shared selectedItems to restore the row's checkbox, then
 * installs two handlers that edit selectedItems and pass a copy to onSelectionChanged. The filter
 * builds a matching sublist from currentItems and hands it to submitList without touching
 * selectedItems, so selections survive a change of query.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import app.tasklabel.EmptyTaskLabelModel as EmptyTaskLabel
import app.model.label.LabelModel as TaskLabel
import app.tasklabel.TaskLabelModel
import com.app.shtab.utils.setDebouncedClickListener
import app.binding.TaskItemBinding
import java.util.Locale

class TaskLabelListAdapter(
    val onSelectionChanged: (selectedItems: List<TaskLabel>) -> Unit,
) : BaseSelectableListAdapter<TaskLabel, TaskLabelListAdapter.TaskLabelViewHolder>(TaskLabelDiffUtil),
    Filterable {

    override fun onBindViewHolder(holder: TaskLabelViewHolder, position: Int) {
        // The size check and the null return mean a bind outside the current list leaves the row
        // as it was.
        if (position < currentList.size) {
            val item = getItem(position) ?: return

            with(holder) {
                with(binding) {
                    // Both branches wire the same selection logic and differ only in the text and
                    // tint they show.
                    when (item) {
                        is TaskLabelModel -> {
                            checkbox.isChecked = selectedItems?.contains(item) == true

                            // Bound rows are reused, so this listener is replaced on every bind.
                            // isPressed limits it to a user's touch on the checkbox, so isChecked
                            // set from code, here or in the row click below, does not add or
                            // remove the item a second time.
                            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                                if (buttonView?.isPressed == true) {
                                    if (isChecked) {
                                        selectedItems.add(item)
                                    } else {
                                        selectedItems.remove(item)
                                    }
                                    onSelectionChanged(selectedItems.toList())
                                }
                            }

                            // A tap elsewhere on the row flips the checkbox from code, which the
                            // listener above ignores, so this handler updates selectedItems
                            // itself.
                            root.setDebouncedClickListener {
                                checkbox.isChecked = !checkbox.isChecked
                                if (checkbox.isChecked) {
                                    selectedItems.add(item)
                                } else {
                                    selectedItems.remove(item)
                                }
                                onSelectionChanged(selectedItems.toList())
                            }

                            label.text = item.title
                            // Color.parseColor reads strings such as "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException for one it cannot parse.
                            icon.backgroundTintList = ColorStateList.valueOf(
                                Color.parseColor(
                                    item.color
                                )
                            )
                        }
                        is EmptyTaskLabel -> {
                            checkbox.isChecked = selectedItems?.contains(item) == true
                            root.setDebouncedClickListener {
                                checkbox.isChecked = !checkbox.isChecked
                                if (checkbox.isChecked) {
                                    selectedItems.add(item)
                                } else {
                                    selectedItems.remove(item)
                                }
                                onSelectionChanged(selectedItems.toList())
                            }
                            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                                if (buttonView?.isPressed == true) {
                                    if (isChecked) {
                                        selectedItems.add(item)
                                    } else {
                                        selectedItems.remove(item)
                                    }
                                    onSelectionChanged(selectedItems.toList())
                                }
                            }
                            // The empty entry shows a fixed text and the body color instead of a
                            // title and color of its own.
                            label.setText(R.string.txt_without_label)
                            icon.backgroundTintList = ColorStateList.valueOf(
                                root.context.getColor(R.color.body)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * One filter instance is kept per adapter and returned by every getFilter call.
     */
    private val filter = TaskLabelFilter()
    override fun getFilter(): Filter {
        return filter
    }

    inner class TaskLabelFilter : Filter() {
        // Filters against the full, unfiltered item list
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val result = arrayListOf<TaskLabel>()
            // A null or empty query keeps every item. Otherwise the match is a case-insensitive
            // substring test on the title, so "work" keeps "Homework", and an item with a null
            // title never matches.
            if (sequence.isNullOrEmpty()) {
                result.addAll(currentItems)
            } else {
                currentItems.forEach {
                    if (it.title?.lowercase(Locale.ROOT)
                            ?.contains(sequence.toString().lowercase(Locale.ROOT)) == true
                    ) {
                        result.add(it)
                    }
                }
            }

            return FilterResults().also {
                it.values = result
            }
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // The cast relies on performFiltering storing an ArrayList in values, which it does on
            // both of its paths.
            @Suppress("UNCHECKED_CAST")
            submitList(results?.values as MutableList<TaskLabel>)
        }
    }

    inner class TaskLabelViewHolder(val binding: TaskItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskLabelViewHolder(
            TaskItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Rows are matched by equality and redrawn only when their value differs.
     */
    object TaskLabelDiffUtil : DiffUtil.ItemCallback<TaskLabel>() {
        override fun areItemsTheSame(oldItem: TaskLabel, newItem: TaskLabel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TaskLabel, newItem: TaskLabel): Boolean {
            return oldItem.value == newItem.value
        }
    }
}
