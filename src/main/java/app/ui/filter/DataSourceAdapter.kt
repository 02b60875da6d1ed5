/*
 * Shows data sources as rows with a checkbox and a name for multi-selection. Binding restores each
 * checkbox from selectedItems and attaches a CheckedChangeListener with kind 0, which updates
 * selectedItems and calls onSelectionChanged. Tapping the row only flips the checkbox, so both
 * paths go through that one listener. View holders are built by looking up each child view by ID,
 * and creation fails with an exception naming the first missing view.
 */
package app.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonItemBinding
import app.datasource.DataSourceModel
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.ValueSource
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.MainScope

class DataSourceAdapter(
    val onSelectionChanged: (List<ValueSource<*>>) -> Unit
) : BaseSelectableListAdapter<DataSourceModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by getId and re-bound only when the models differ by equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataSourceModel>() {
            override fun areItemsTheSame(
                oldItem: DataSourceModel,
                newItem: DataSourceModel
            ): Boolean {
                return oldItem.getId() == newItem.getId()
            }

            override fun areContentsTheSame(
                oldItem: DataSourceModel,
                newItem: DataSourceModel
            ): Boolean {
                return newItem == oldItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only produces ViewHolder instances, so this cast holds for holders
        // this adapter made.
        holder as ViewHolder
        bindInternal(holder, position)
    }

    private fun bindInternal(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position) as DataSourceModel
        val binding = holder.binding

        val checkbox = binding.actionButton as MaterialCheckBox
        // The old listener is removed first. Otherwise a recycled row's previous listener would
        // fire on the isChecked change below and edit the selection for the wrong item.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = selectedItems.contains(item)
        checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, item, 0))

        val lifecycleOwner = binding.root.findViewTreeLifecycleOwner()
        // The debounced click runs in the view's lifecycle scope when one is attached, and
        // otherwise in a new MainScope.
        val scope = lifecycleOwner?.lifecycle?.coroutineScope ?: MainScope()
        binding.root.setOnClickListener(
            debounce(scope) {
                // Clicking the row flips the checkbox, whose listener updates the selection
                (holder.binding.actionButton as MaterialCheckBox).isChecked = !selectedItems.contains(item)
            }
        )

        (binding.primaryView as TextView).text = item.getDataSourceName()
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_datasource, parent, false)
        // missingId holds the ID currently being looked up, so the exception names the first view
        // that was not found.
        var missingId = R.id.cb_select
        val checkBox = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as MaterialCheckBox?
        if (checkBox != null) {
            missingId = R.id.cv_status_color
            val statusColor = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as View?
            if (statusColor != null) {
                missingId = R.id.tv_status_name
                val statusName = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                if (statusName != null) {
                    val binding = ButtonItemBinding(view as ConstraintLayout, checkBox, statusColor, statusName)
                    return ViewHolder(binding)
                }
            }
        }
        // getResourceName gives the ID's full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ViewHolder(val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
