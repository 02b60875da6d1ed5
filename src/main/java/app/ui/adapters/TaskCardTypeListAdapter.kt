/*
 * Shows task types as rows with a name label and an optional checkbox, narrows them by a text
 * query, and reflects selection state held in the base adapter's selectedItems. The filter reads
 * currentItems from the base class and submits matches through submitList. Binding detaches the
 * checkbox listener, sets the checked state, then attaches a fresh CheckedChangeListener and a
 * debounced row click handler that receives the view, holder, adapter and type.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskItemBinding2 as TaskItemBinding
import app.model2.TaskTypeModel
import app.ui.filter.CheckedChangeListener2 as CheckedChangeListener
import com.app.shtab.ui.main.tasks.adapters.TaskCardTypeClickListener
import com.app.shtab.utils.debounce
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.MainScope

class TaskCardTypeListAdapter(
    val onSelectionChanged: (List<TaskTypeModel>) -> Unit
) : BaseSelectableListAdapter<TaskTypeModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {
    /**
     * Read only while binding, so a change shows on rows as they are next bound.
     */
    var checkable: Boolean = false

    private val filter: Filter = object : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filtered = mutableListOf<TaskTypeModel>()
            // A null or empty query keeps all of currentItems; otherwise a type stays when its
            // name contains the query in any case, so "bug" keeps "Bugfix".
            if (sequence.isNullOrEmpty()) {
                filtered.addAll(currentItems)
            } else for (type in currentItems) {
                if (type.name.lowercase().contains(sequence.toString().lowercase()))
                    filtered.add(type)
            }

            return FilterResults().apply {
                values = filtered
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            val filtered = results?.values as MutableList<TaskTypeModel>
            // The cast holds because performFiltering always puts a MutableList in values.
            submitList(filtered)
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class CardTypeViewHolder(val binding: TaskItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardTypeViewHolder).apply {
            // Positions past currentList leave the row unbound.
            if (position < currentList.size) {
                getItem(position)?.let { type ->
                    (binding.secondaryView as MaterialCheckBox).apply {
                        // Detaching first stops the isChecked assignment below from firing a
                        // listener left on this recycled view for a different type.
                        setOnCheckedChangeListener(null)
                        // Checked state comes from selectedItems on each bind, so a recycled
                        // checkbox does not carry over the previous row's state.
                        isChecked = selectedItems.contains(type)
                    }

                    binding.root.apply {
                        // Falls back to a main scope when the view has no lifecycle owner
                        val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                            ?: MainScope()

                        // Replaced on every bind so the click handler works on the type this row
                        // now shows.
                        setOnClickListener(debounce(scope, TaskCardTypeClickListener(this, holder, this@TaskCardTypeListAdapter, type)))
                    }

                    (binding.secondaryView as MaterialCheckBox).apply {
                        // Attached only after isChecked is set, so the programmatic update above
                        // reaches no listener.
                        setOnCheckedChangeListener(CheckedChangeListener(this@TaskCardTypeListAdapter, type, 1))
                        this.visibility =
                            if (checkable) View.VISIBLE
                            else View.GONE
                    }

                    binding.labelView.text = type.name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardTypeViewHolder(
            TaskItemBinding.inflateStage(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaskTypeModel>() {
            // Equality doubles as identity, so a changed type is treated as removed and reinserted
            // rather than updated.
            override fun areItemsTheSame(oldItem: TaskTypeModel, newItem: TaskTypeModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TaskTypeModel, newItem: TaskTypeModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
