/*
 * Lists task stages, either real stages or a "without stage" entry, each with a colour dot, a
 * label and an optional checkbox, and reports selection through onCheckedChange. The selection
 * lives in selectedItems from BaseSelectableListAdapter rather than in the views, so it survives
 * recycling: each bind sets the checkbox from that set before listening again. With showCheckboxes
 * a row tap toggles the checkbox, whose listener updates the set and reports the whole selection;
 * without it a tap reports only the tapped item. Search goes through TaskStageFilter, which reads
 * currentItems and submits its matches back.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskItemBinding2
import app.model.EmptyTaskItem as NoStage
import app.model.TaskItem as TaskStage
import app.model.TaskStageModel
import com.app.shtab.R
import com.app.shtab.utils.setDebouncedClickListener
import com.google.android.material.checkbox.MaterialCheckBox

class TaskStageListAdapter(
    val onCheckedChange: (selectedList: List<TaskStage>) -> Unit,
    val showCheckboxes: Boolean
) : BaseSelectableListAdapter<TaskStage, TaskStageListAdapter.TaskStageViewHolder>(diffCallback), Filterable {

    companion object {
        /**
         * Equality for both checks means an edited stage is diffed as a removal plus an insertion,
         * not as a changed row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TaskStage>() {
            override fun areItemsTheSame(oldItem: TaskStage, newItem: TaskStage): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: TaskStage, newItem: TaskStage): Boolean = oldItem == newItem
        }
    }

    /**
     * One filter per adapter, returned on every getFilter call.
     */
    private val filter = TaskStageFilter(this)

    override fun getFilter(): Filter = filter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStageViewHolder {
        val binding = TaskItemBinding2.inflateStage(LayoutInflater.from(parent.context), parent)

        return TaskStageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskStageViewHolder, position: Int) {
        // Ignores a position beyond the current list.
        if (position < currentList.size) {
            getItem(position)?.let { item ->
                with(holder.binding) {
                    // Items of any other type leave the row as it was, keeping whatever a recycled
                    // view last showed.
                    when (item) {
                        is TaskStageModel -> {
                            (secondaryView as MaterialCheckBox).apply {
                                // Clearing the listener first matters: setting isChecked on a
                                // recycled row would otherwise run the previous item's listener,
                                // adding or removing the wrong item and reporting it.
                                setOnCheckedChangeListener(null)
                                isChecked = selectedItems.contains(item)
                                setOnCheckedChangeListener { _, checked ->
                                    if (checked) selectedItems.add(item) else selectedItems.remove(item)
                                    // Reports a copy, so with A already chosen, checking B sends
                                    // [A, B] and the caller never holds the live set.
                                    onCheckedChange(selectedItems.toList())
                                }
                            }

                            // The second click listener replaces the first one
                            rootLayout.setDebouncedClickListener {
                                onCheckedChange(listOf(item))
                            }
                            rootLayout.setDebouncedClickListener {
                                // toggle() fires the checkbox listener above, so a row tap with
                                // checkboxes shown updates selectedItems and reports it exactly
                                // like tapping the box.
                                if (showCheckboxes) {
                                    (secondaryView as MaterialCheckBox).toggle()
                                } else {
                                    onCheckedChange(listOf(item))
                                }
                            }
                            // item.color goes through Color.parseColor, which throws
                            // IllegalArgumentException for a string it cannot read, such as "#12".
                            labelView.text = item.name
                            (primaryView as ImageView).backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.color))
                        }

                        is NoStage -> {
                            (secondaryView as MaterialCheckBox).apply {
                                setOnCheckedChangeListener(null)
                                // The no-stage entry is selected and reported like a real stage
                                // and sits in selectedItems alongside them.
                                isChecked = selectedItems.contains(item)
                                setOnCheckedChangeListener { _, checked ->
                                    if (checked) selectedItems.add(item) else selectedItems.remove(item)
                                    onCheckedChange(selectedItems.toList())
                                }
                            }
                            rootLayout.setDebouncedClickListener {
                                if (showCheckboxes) {
                                    (secondaryView as MaterialCheckBox).toggle()
                                } else {
                                    onCheckedChange(listOf(item))
                                }
                            }
                            // This entry has no data of its own, so it shows a fixed string and
                            // the body colour.
                            labelView.setText(R.string.txt_without_stage)
                            (primaryView as ImageView).backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(rootLayout.context, R.color.body)
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

    }

    inner class TaskStageViewHolder(val binding: TaskItemBinding2) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Visibility is set once per holder, which holds because showCheckboxes is a val and
         * cannot change for this adapter.
         */
        init {
            (binding.secondaryView as MaterialCheckBox).visibility = if (showCheckboxes) View.VISIBLE else View.GONE
        }
    }
}
