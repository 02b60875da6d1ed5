/*
 * Shows TaskBlockedModel rows labelled with the blocked task's title and subtitle, and narrows
 * them by a text query. Filtering reads the separate items list and submits matches through
 * ListAdapter.submitList, leaving items as the unfiltered source while currentList holds what is
 * shown. Each bound row wires a debounced handler on its remove icon using the view, this adapter
 * and the row's model.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskItemBinding
import app.model.status.Subtask
import app.task.model.TaskBlockedModel
import com.app.shtab.ui.main.tasks.adapters.TaskBlockedByYourselfClickListener
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class TaskBlockedByYourselfListAdapter(
    val onItemClick: (Int, TaskBlockedModel) -> Unit
): ListAdapter<TaskBlockedModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {
    var clickListener: Subtask? = null

    /**
     * Only the filter reads this list; the adapter never fills it, so the caller must keep it
     * populated for queries to find anything.
     */
    val items = mutableListOf<TaskBlockedModel>()
    private val filter = ByYourselfFilter()

    override fun getFilter(): Filter {
        return filter
    }

    inner class ByYourselfFilter: Filter() {
        override fun performFiltering(text: CharSequence?): FilterResults {
            val filtered = mutableListOf<TaskBlockedModel>()
            // With no query text, every entry of items is copied into a fresh list and shown.
            if (text.isNullOrEmpty()) {
                filtered.addAll(items)
            }
            else for (task in items) {
                // Entries lacking a blockedTask or title are dropped for any non-empty query;
                // matching ignores case, so "plan" keeps "Sprint Planning".
                task.blockedTask?.title?.let { name ->
                    if (name.lowercase().contains(text.toString().lowercase()))
                        filtered.add(task)
                }
            }

            return FilterResults().apply {
                values = filtered
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults?) {
            // performFiltering always stores a MutableList in values, which makes this cast hold.
            submitList(results?.values as MutableList<TaskBlockedModel>)
        }
    }

    inner class ByYourselfViewHolder(val binding: TaskItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ByYourselfViewHolder).apply {
            // Positions beyond currentList bind nothing.
            if (position < currentList.size) {
                getItem(position)?.let { subtask ->
                    binding.ivRemove.apply {
                        // Falls back to a main scope when the view has no lifecycle owner
                        val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                            ?: MainScope()

                        // Setting the listener on each bind ties the click to the model this
                        // recycled row currently holds.
                        setOnClickListener(debounce(scope, TaskBlockedByYourselfClickListener(this, this@TaskBlockedByYourselfListAdapter, subtask)))
                    }

                    // The cast to TextView requires the layout to provide that view type for
                    // secondaryView.
                    binding.secondaryView.apply {
                        (this as TextView).text = subtask.blockedTask?.title
                    }

                    binding.labelView.text = subtask.blockedTask?.subtitle
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ByYourselfViewHolder(
            TaskItemBinding.inflateConnectionLock(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaskBlockedModel>() {
            override fun areItemsTheSame(oldItem: TaskBlockedModel, newItem: TaskBlockedModel): Boolean {
                // Identity and content both use equality, so any field change makes DiffUtil
                // remove and reinsert the row instead of updating it.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TaskBlockedModel, newItem: TaskBlockedModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
