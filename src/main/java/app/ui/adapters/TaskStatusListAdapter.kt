/*
 * Lists task statuses, each with a colour swatch, a title and an optional checkbox, keeping the
 * chosen ones in selectedItems from BaseSelectableListAdapter and reporting them through
 * onStatusClick. onCreateViewHolder finds the three child views by id and wraps them in
 * ContentBinding; onBindViewHolder then reaches them as rootContainer, cast to the checkbox,
 * buttonView for the swatch and headerView, cast to the title text. With showCheckboxes a row tap
 * toggles the checkbox, whose listener updates the set and reports the full selection; without it
 * a tap reports only the tapped status.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentBinding
import app.model.status.TaskStatusModel
import com.app.shtab.R
import com.app.shtab.utils.setDebouncedClickListener
import com.google.android.material.checkbox.MaterialCheckBox

class TaskStatusListAdapter(
    val onStatusClick: (selectedStatusList: List<TaskStatusModel>) -> Unit,
    val showCheckboxes: Boolean
) : BaseSelectableListAdapter<TaskStatusModel, TaskStatusListAdapter.TaskStatusViewHolder>(diffCallback) {
    companion object {
        /**
         * Equality for both checks: a status with a new title or colour is replaced by removal and
         * insertion instead of an in-place rebind.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TaskStatusModel>() {
            override fun areItemsTheSame(oldItem: TaskStatusModel, newItem: TaskStatusModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TaskStatusModel, newItem: TaskStatusModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStatusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_status, parent, false)
        // Bind the item views, failing when a required view is missing
        var viewId = R.id.cb_select
        // Lookups run in order (checkbox, colour view, name), and each one runs only after the
        // previous one succeeded.
        val checkBox = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId) as MaterialCheckBox?
        if (checkBox != null) {
            viewId = R.id.cv_status_color
            val colorView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, viewId)
            if (colorView != null) {
                viewId = R.id.tv_status_name
                val nameView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId) as TextView?
                if (nameView != null) {
                    val binding = ContentBinding(view as ConstraintLayout, checkBox, colorView, nameView, 4)
                    return TaskStatusViewHolder(binding)
                }
            }
        }
        // viewId is the id of the first lookup that returned null, so the exception names that
        // view.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: TaskStatusViewHolder, position: Int) {
        // Positions past the end of the current list are skipped.
        if (position < currentList.size) {
            getItem(position)?.let { status ->
                with(holder.binding) {
                    (rootContainer as MaterialCheckBox).apply {
                        // Without removing the old listener, setting isChecked on a recycled row
                        // would run the previous status's listener and change and report the wrong
                        // selection.
                        setOnCheckedChangeListener(null)
                        isChecked = selectedItems.contains(status)
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) selectedItems.add(status) else selectedItems.remove(status)
                            // Sends a copy of the whole selection, e.g. [Open, Done] after
                            // checking Done with Open already chosen.
                            onStatusClick(selectedItems.toList())
                        }
                    }
                    container.setDebouncedClickListener {
                        // toggle() runs the checkbox listener, so with checkboxes shown a row tap
                        // selects and reports exactly as a tap on the box does.
                        if (showCheckboxes) {
                            (rootContainer as MaterialCheckBox).toggle()
                        } else {
                            onStatusClick(listOf(status))
                        }
                    }
                    (headerView as TextView).text = status.title
                    // A null colour falls back to white; a non-null one is parsed with
                    // Color.parseColor, which throws for an unreadable string such as "#12".
                    status.color.let {
                        if (it == null) {
                            buttonView.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(container.context, R.color.white)
                                )
                        } else {
                            buttonView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
                        }
                    }
                }
            }
        }
    }

    inner class TaskStatusViewHolder(val binding: ContentBinding) : RecyclerView.ViewHolder(binding.container) {
        /**
         * Set once per holder; showCheckboxes is a val, so every row of this adapter shows or
         * hides the box the same way.
         */
        init {
            (binding.rootContainer as MaterialCheckBox).apply {
                visibility = if (showCheckboxes) View.VISIBLE else View.GONE
            }
        }
    }
}
