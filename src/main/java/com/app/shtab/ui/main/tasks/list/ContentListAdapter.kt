/*
 * Shows paged task lists in a RecyclerView with three row kinds: a column header, a task card and
 * a group bottom. On construction, a coroutine in the given scope starts collecting the Pager flow
 * and passes each PagingData to submitData, so rows appear without an explicit load call. Each
 * ListItem's viewType picks the holder built in onCreateViewHolder, and onBindViewHolder passes
 * the item to that holder's bind. Task cards send clicks to the TaskClickListener through
 * debounced handlers. The shared diffCallback matches rows by id, so paging updates change single
 * rows.
 */
package com.app.shtab.ui.main.tasks.list

import app.swipe.ItemViewHolder as ItemHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.Pager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.shtab.R
import com.app.shtab.ui.custom.ColumnHeaderView
import app.ui.adapters.ValueSource as FilterAdapterItem
import adapterstate.TaskClickListener
import kotlinx.coroutines.MainScope
import com.app.shtab.utils.bindDeadline
import com.app.shtab.utils.debounce
import databinding.ContentListTaskCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContentListAdapter(
    private val pagingData: Pager<Int, ListItem>,
    private val clickListener: TaskClickListener,
    private val scope: CoroutineScope
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {


    /**
     * The collecting coroutine started by launchIn is a child of scope, not of job, so it runs
     * until scope itself is cancelled.
     */
    val job: Job = scope.launch {
        val gg = pagingData.flow
            .onEach {
            // Each PagingData the pager emits goes to the adapter, which compares it with the
            // current list using diffCallback.
            submitData(it)

        }
        gg.launchIn(scope)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item is a placeholder that has not loaded yet. It has no view type here, so this
        // throws instead of guessing one.
        val item = getItem(position) ?: throw Exception("unknown view type exception")
        return item.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder returned by onCreateViewHolder extends ItemViewHolder, so this cast lets
        // headers and task items share one bind call.
        holder as ItemViewHolder<ListItem>
        // Null placeholders and the group bottom have nothing to bind. The bottom row's layout
        // never changes.
        val item = getItem(position) ?: return
        if (item == ListItem.TaskGroupBottom) return

        if (item is ListItem.TaskGroupHeader) {
            holder.bind(item)
        } else if (item is ListItem.TaskItem) {
            holder.bind(item)
        }
    }

    // View types: 0 - column header, 1 - task card, 2 - group bottom
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val columnHeader = ColumnHeaderView(parent.context)
                columnHeader.viewType = 1
                HeaderViewHolder(columnHeader)
            }
            1 -> {
                val view = inflater.inflate(R.layout.content_list_task_card, parent, false)
                // Each required child is looked up by id, and a missing one throws
                // NullPointerException naming the resource. A layout change therefore fails when
                // the holder is created, not later when it is bound.
                val badgeComment = ViewBindings.findChildViewById<ListItemBadge>(view, R.id.badge_comment)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.badge_comment)
                    )
                val badgeSubtask = ViewBindings.findChildViewById<ListItemBadge>(view, R.id.badge_subtask)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.badge_subtask)
                    )
                val root = view as ConstraintLayout
                val tvDeadline = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_deadline)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_deadline)
                    )
                val tvTaskName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_task_name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_task_name)
                    )
                TaskViewHolder(
                    ContentListTaskCardBinding(root, badgeComment, badgeSubtask, tvDeadline, tvTaskName)
                )
            }
            2 -> {
                val view = inflater.inflate(R.layout.content_list_bottom_item, parent, false)
                // The icon is only checked for presence, and the bottom holder keeps no reference
                // to it.
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_icon)
                    )
                BottomViewHolder(view as ConstraintLayout)
            }
            else -> throw Exception("unsupported view type exception")
        }
    }



    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            // Data-class equality, so a change to any field, such as a task's name or counts,
            // rebinds the row.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.equals(newItem)
            }

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Identity is the id alone. A task matches by task id, a header by column id, and
                // the bottom row always by -1.
                return oldItem.id == newItem.id
            }
        }
    }

    abstract class ItemViewHolder<in T : ListItem>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    class HeaderViewHolder(private val columnHeader: ColumnHeaderView) :
        ItemViewHolder<ListItem>(columnHeader) {

        override fun bind(item: ListItem) {

            item as ListItem.TaskGroupHeader
            val column = item.column as FilterAdapterItem<*>
            columnHeader.bindItem(column,item.aggregationInfoResponse)
        }
    }

    /**
     * Inner so that bind can reach the adapter's clickListener. item keeps the last task bound
     * here for the ItemHolder interface.
     */
    inner class TaskViewHolder(
        private val binding: ContentListTaskCardBinding
    ) : ItemViewHolder<ListItem.TaskItem>(binding.root), ItemHolder {
        override var item: ListItem.TaskItem? = null

        override fun bind(item: ListItem.TaskItem) {
            this.item = item
            with(binding) {
                tvTaskName.text = item.task.name
                bindDeadline(tvDeadline, item.task, false, true)
                // Debouncing runs in the lifecycle of the view tree's owner, so pending clicks end
                // with it. A view with no owner found falls back to a new MainScope.
                val lifecycle = root.findViewTreeLifecycleOwner()?.lifecycle

                val onCardClick = debounce<View>(
                    lifecycle?.coroutineScope
                        ?: MainScope()
                ) {
                    clickListener.onTaskSelected(item.task)
                }

                // Listeners are replaced on every bind, so a recycled card reports only the task
                // it shows now.
                root.setOnClickListener { onCardClick(it) }

                val lifecycle1 = tvDeadline.findViewTreeLifecycleOwner()?.lifecycle
                val onClick = debounce<View>(
                    lifecycle1?.coroutineScope
                        ?: MainScope()
                ) {
                    clickListener.onTaskDismissed(item.task)
                }
                // Tapping the deadline reports the task as dismissed, not selected.
                tvDeadline.setOnClickListener { onClick(it) }

                badgeComment.isVisible = item.task.commentsCount > 0
                // Counts from 0 to 99 show as they are, and any other count gets a plus sign, so
                // 150 shows "+150". The text is set even when the badge is hidden.
                badgeComment.setText(if (item.task.commentsCount in (0..99))
                    item.task.commentsCount.toString() else "+${item.task.commentsCount}")

                badgeSubtask.isVisible = item.task.subtasksCount > 0
                // Text is set only when the badge is shown, so a hidden badge keeps its old text.
                // For example, 3 of 5 subtasks done gives "3/5".
                if (badgeSubtask.isVisible)
                    badgeSubtask.setText(
                        item.task.completedSubtasks
                            .toString() + "/" + item.task.subtasksCount)

                // Completion is shown through the selected state of the card root.
                root.isSelected = item.task.isCompleted
            }
        }
    }

    class BottomViewHolder(view: View) :
        ItemViewHolder<ListItem>(view) {
        override fun bind(item: ListItem) {
            // Nothing to bind. onBindViewHolder returns before this for the bottom item, and the
            // cast would throw for any other item.
            item as ListItem.TaskGroupBottom
        }
    }

}
