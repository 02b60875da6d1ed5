/*
 * Lists task priorities, each with a colored icon, and tracks the chosen ones in the shared
 * selectedItems. The selectableType given at construction sets each row's height and checkbox
 * visibility once, when the row is created. Each bind restores the checkbox and wires handlers
 * that change selectedItems and pass a fresh mutable copy to onSelectionChanged.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.adapters.SelectableType
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.setDebouncedClickListener
import app.task.priority.TaskPriority
import app.binding.ButtonItemBinding

class TaskPriorityListAdapter(
    val onSelectionChanged: (items: MutableList<TaskPriority>) -> Unit,
    val selectableType: SelectableType,
) : BaseSelectableListAdapter<TaskPriority, TaskPriorityListAdapter.TaskPriorityViewHolder>(
    TaskPriorityDiffUtil
) {

    override fun onBindViewHolder(holder: TaskPriorityViewHolder, position: Int) {
        if (position < currentList.size) {
            val item = getItem(position) ?: return
            with(holder) {
                with(binding) {
                    checkbox.isChecked = selectedItems?.contains(item) == true
                    // isPressed filters out checked changes made from code, such as the bind above
                    // or the row click below, so each user action changes selectedItems once.
                    checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView?.isPressed == true) {
                            if (isChecked) {
                                selectedItems.add(item)
                            } else {
                                selectedItems.remove(item)
                            }
                            // A new list is passed each time, so the callback can keep or modify
                            // it without affecting selectedItems.
                            onSelectionChanged(selectedItems.toMutableList())
                        }
                    }

                    // The row tap flips the checkbox from code and records the change itself,
                    // which still works when the checkbox is hidden for a non-MULTIPLE type.
                    root.setDebouncedClickListener {
                        checkbox.isChecked = !checkbox.isChecked
                        if (checkbox.isChecked) {
                            selectedItems.add(item)
                        } else {
                            selectedItems.remove(item)
                        }
                        onSelectionChanged(selectedItems.toMutableList())
                    }

                    // The label comes from the priority value, and the icon tint from item.color,
                    // which Color.parseColor must be able to read.
                    label.text = TaskPriority.getLabelForPriority(root.context, item.priority)
                    icon.also {
                        it.setImageResource(R.drawable.filter_selectable_one)
                        it.imageTintList = ColorStateList.valueOf(Color.parseColor(item.color))
                    }
                }
            }
        }
    }


    inner class TaskPriorityViewHolder(val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Sizing happens once per holder, not per bind. Inflating with the parent but without
     * attaching gives the root RecyclerView.LayoutParams, whose height is then set from
     * selectableType.itemHeight through dpToPx.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskPriorityViewHolder(
            ButtonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                // Layout parameterləri əldə et
                val layoutParams = it.root.layoutParams as RecyclerView.LayoutParams

                // Eni dəyişmədən yalnız hündürlüyü dəyişmək
                layoutParams.height =
                    dpToPx(selectableType.itemHeight) // Yeni hündürlük

                // Yeni LayoutParams-i yenidən təyin et
                it.root.layoutParams = layoutParams

                /**
                 * The checkbox shows only for SelectableType.MULTIPLE; other types set it to GONE,
                 * so it takes no space.
                 */
                it.checkbox.visibility =
                    if (selectableType == SelectableType.MULTIPLE) View.VISIBLE else View.GONE
                it.root.requestLayout()
            }
        )

    /**
     * Rows match by equality and redraw only when priority differs.
     */
    object TaskPriorityDiffUtil : DiffUtil.ItemCallback<TaskPriority>() {
        override fun areItemsTheSame(oldItem: TaskPriority, newItem: TaskPriority): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TaskPriority, newItem: TaskPriority): Boolean {
            return oldItem.priority == newItem.priority
        }
    }
}
