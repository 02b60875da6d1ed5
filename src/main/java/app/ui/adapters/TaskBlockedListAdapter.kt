/*
 * Shows tasks as slug and name rows in a RecyclerView, lets ListAdapter diff each submitted list,
 * and exposes TaskBlockedFilter for search. The filter reads the separate items list, not
 * currentList, and pushes its matches back through submitList, so items stays the unfiltered
 * source that every search starts from. onCreateViewHolder finds the row's child views by id and
 * wraps them in RootViewHolder, and each bound row hands its clicks to TaskBlockedClickListener
 * along with this adapter and the task.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RootViewHolder
import app.model.status.Task2 as SmallTaskModel
import app.model.status.Subtask
import com.app.shtab.R
import com.app.shtab.utils.setDebouncedClickListener
import app.task.model.TaskConnectionModel
import androidx.viewbinding.ViewBindings
import com.app.shtab.ui.main.tasks.adapters.TaskBlockedClickListener

class TaskBlockedListAdapter(
    val onItemClick: (Int, Pair<TaskConnectionModel, SmallTaskModel>) -> Unit,
    val source: Subtask,
    val blockType: String
) :
    ListAdapter<SmallTaskModel, TaskBlockedListAdapter.TaskBlockedViewHolder>
        (diffCallback), Filterable {
    companion object {
        /**
         * Both checks use equals, so a task whose fields change counts as a new item: DiffUtil
         * removes the old row and inserts a new one rather than rebinding it in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SmallTaskModel>() {
            override fun areItemsTheSame(oldItem: SmallTaskModel, newItem: SmallTaskModel): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: SmallTaskModel, newItem: SmallTaskModel): Boolean = oldItem == newItem
        }
    }

    /**
     * submitList replaces only currentList, so filtering never shrinks this list.
     */
    val items = ArrayList<SmallTaskModel>()
    private val filter = TaskBlockedFilter(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskBlockedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_connection, parent, false)
        // Bind the item views, failing when a required view is missing
        var viewId = R.id.tv_slug
        val slugView = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
        if (slugView != null) {
            viewId = R.id.tv_task_name
            val nameView = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
            if (nameView != null) {
                val binding = RootViewHolder(view as ConstraintLayout, slugView, nameView, 2)
                return TaskBlockedViewHolder(binding)
            }
        }
        // viewId still holds the id whose lookup failed, tv_slug if the first lookup returned null
        // or tv_task_name if the second did, so the message names the missing view.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: TaskBlockedViewHolder, position: Int) {
        // Skips a position that lies past the current list, so getItem is not asked for an index
        // the list no longer has.
        if (position < currentList.size) {
            getItem(position)?.let { task ->
                with(holder.binding) {
                    // A fresh listener is set on every bind, replacing the one from the row's
                    // previous task, so a recycled row always acts on the task it now shows.
                    primary.setDebouncedClickListener(onClick = TaskBlockedClickListener(primary as ConstraintLayout, this@TaskBlockedListAdapter, task))
                    (tertiary as TextView).text = task.name
                    (secondary as TextView).text = task.slug
                }
            }
        }
    }

    inner class TaskBlockedViewHolder(val binding: RootViewHolder) : RecyclerView.ViewHolder(binding.primary)

    override fun getFilter() = filter
}
