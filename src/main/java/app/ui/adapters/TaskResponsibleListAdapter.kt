/*
 * Lists task responsibles with an avatar and full name, reports tapped entries to onItemClick and
 * filters them by name. The overridden submitList keeps a private copy of each list handed in, and
 * the filter always searches that copy. Matches are published through the parent's submitList, so
 * a filtered subset never replaces the copy.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.task.responsible.TaskResponsible
import com.app.shtab.utils.setDebouncedClickListener
import app.binding.ContentBinding
import android.widget.TextView
import com.app.shtab.ui.custom.AvatarView
import java.util.Locale

class TaskResponsibleListAdapter(
    val onItemClick: (item: TaskResponsible) -> Unit,
) : ListAdapter<TaskResponsible, TaskResponsibleListAdapter.TaskResponsibleViewHolder>(
    TaskResponsibleDiffUtil
), Filterable {

    /**
     * The full list last given from outside, which is the filter's source; only the overridden
     * submitList replaces it.
     */
    private val items = arrayListOf<TaskResponsible>()

    /** A list handed in from outside is also the one the filter searches. */
    override fun submitList(list: List<TaskResponsible>?) {
        // Clearing and refilling rather than assigning means a null list empties the search
        // source, and later changes to the caller's list do not reach it.
        items.clear()
        items.addAll(list.orEmpty())
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: TaskResponsibleViewHolder, position: Int) {
        // A bind past the end of the current list, or on a null item, leaves the row unchanged.
        if (position < currentList.size) {
            val item = getItem(position) ?: return
            // A missing user binds an empty name to the avatar, null for its color and image, and
            // null as the header text.
            with(holder.binding) {
                container.setDebouncedClickListener {
                    onItemClick(item)
                }

                (rootContainer as AvatarView).bindAvatar(
                    item.user?.fullName.orEmpty(),
                    item.user?.color,
                    item.user?.avatar,
                    true
                )

                (headerView as TextView).text = item.user?.fullName
            }
        }
    }

    inner class TaskResponsibleViewHolder(val binding: ContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskResponsibleViewHolder(
            ContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    private val filter = TaskResponsibleFilter()

    override fun getFilter(): Filter {
        return filter
    }

    inner class TaskResponsibleFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val result = arrayListOf<TaskResponsible>()
            // A null or empty query keeps every stored item. Otherwise the match is a
            // case-insensitive substring test on fullName, so "AN" keeps any name containing "an",
            // and entries with no user or no name are dropped.
            if (sequence.isNullOrEmpty()) {
                result.addAll(items)
            } else {
                items.forEach {
                    if (it.user?.fullName?.lowercase(Locale.ROOT)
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
            // Calling the parent's submitList skips the override, so the filtered result is shown
            // while items keeps the full list.
            @Suppress("UNCHECKED_CAST")
            super@TaskResponsibleListAdapter.submitList(results?.values as MutableList<TaskResponsible>)
        }
    }

    /**
     * Only equal items count as the same row, so any change to an entry shows as a removal plus an
     * insertion rather than an in-place update.
     */
    object TaskResponsibleDiffUtil : DiffUtil.ItemCallback<TaskResponsible>() {
        override fun areItemsTheSame(oldItem: TaskResponsible, newItem: TaskResponsible): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TaskResponsible,
            newItem: TaskResponsible
        ): Boolean {
            return oldItem == newItem
        }
    }
}
