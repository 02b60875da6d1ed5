/*
 * Lists task executors with an avatar and full name, filters them by name, and forwards row clicks
 * through a debounced TaskExecutorClickListener. A list given to submitList from outside is first
 * copied into items, so items holds the unfiltered list the filter searches. The filter posts its
 * matches through the base submitList, which changes the display without touching items; an empty
 * query later restores the full list.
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
import app.binding.ContentBinding
import tasks.TaskExecutor
import com.app.shtab.ui.custom.AvatarView
import com.app.shtab.ui.main.tasks.adapters.TaskExecutorClickListener
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class TaskExecutorListAdapter(
    val onItemClick: (TaskExecutor) -> Unit
): ListAdapter<TaskExecutor, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {
    /**
     * Unfiltered copy of the last list submitted from outside: written by submitList and read by
     * the filter.
     */
    val items = mutableListOf<TaskExecutor>()

    inner class ExecutorViewHolder(val binding: ContentBinding)
        : RecyclerView.ViewHolder(binding.root)

    private val filter: Filter = object : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filtered = mutableListOf<TaskExecutor>()
            // An empty or null query shows every item; otherwise the lowercased query must occur
            // in the lowercased fullName, so "ANN" matches any name containing "ann".
            if (sequence.isNullOrEmpty()) {
                filtered.addAll(items)
            }
            else for (executor in items) {
                // For a non-empty query, an item with a null executor does not match.
                if (executor.executor?.fullName?.lowercase()?.contains(sequence.toString().lowercase()) == true)
                    filtered.add(executor)
            }

            return FilterResults().apply {
                values = filtered
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            val filtered = results?.values as MutableList<TaskExecutor>
            // Calling the base method skips this class's override, which would replace items with
            // the filtered subset and shrink what later queries can find.
            super@TaskExecutorListAdapter.submitList(filtered)
        }
    }

    /** A list handed in from outside is also the one the filter searches. */
    override fun submitList(list: List<TaskExecutor>?) {
        // Clearing first makes items mirror the new list rather than grow; a null list leaves
        // items empty while the base adapter receives null.
        items.clear()
        items.addAll(list.orEmpty())
        super.submitList(list)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExecutorViewHolder).apply {
            // Positions beyond currentList bind nothing.
            if (position < currentList.size) {
                getItem(position)?.let { executor ->
                    binding.container.apply {
                        // Falls back to a main scope when the view has no lifecycle owner
                        val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                            ?: MainScope()

                        // Rebinding the listener each time ties the click to the executor this
                        // recycled row now shows.
                        setOnClickListener(debounce(scope, TaskExecutorClickListener(this, this@TaskExecutorListAdapter, executor)))
                    }

                    // rootContainer is cast to AvatarView, so the layout must use that view there
                    // or binding throws ClassCastException.
                    binding.rootContainer.apply {
                        (this as AvatarView).bindAvatar(executor.executor?.fullName ?: "", executor.executor?.color, executor.executor?.avatar, true)
                    }

                    binding.headerView.apply {
                        (this as TextView).text = executor.executor?.fullName
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExecutorViewHolder(
            ContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaskExecutor>() {
            // Identity and contents both use equality, so a changed executor is removed and
            // reinserted instead of updated in place.
            override fun areItemsTheSame(oldItem: TaskExecutor, newItem: TaskExecutor): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TaskExecutor, newItem: TaskExecutor): Boolean {
                return oldItem == newItem
            }
        }
    }
}
