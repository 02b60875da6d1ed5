/*
 * Lists a task's subtasks in a RecyclerView and supports drag reordering. Lists passed to
 * submitList are appended to what is shown, removeTask drops rows by id, and each resulting list
 * change reports its new size through onSizeChanged. During a drag, onItemMove swaps rows and
 * records the step's positions and subtask; clearView then tells the click listener where the
 * subtask landed and resets the positions. Each bound row gets the listener plus debounced click
 * handlers for the row and its done control.
 */
package taskdetails

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.details.SetDebouncedClickListener1
import com.app.shtab.ui.main.tasks.details.SetDebouncedClickListener2
import com.app.shtab.utils.debounce
import java.util.Collections
import kotlinx.coroutines.MainScope
import app.model.status.Subtask
import app.subtask2.OnSubtaskClickListener
import app.subtask2.SubtaskView
import touch.ItemTouchAdapter
import touch.ItemTouchViewHolder

class SubtaskAdapter(
    private val listId: Int,
    val clickListener: OnSubtaskClickListener,
    private val onSizeChanged: (Int) -> Unit,
) : ListAdapter<Subtask, RecyclerView.ViewHolder>(DIFF_CALLBACK), ItemTouchAdapter {

    /**
     * Positions from the latest drag step; NO_POSITION outside a drag, which makes clearView
     * report nothing.
     */
    private var dragFromPosition = RecyclerView.NO_POSITION
    private var dragToPosition = RecyclerView.NO_POSITION
    private var draggedTask: Subtask? = null

    override fun onCurrentListChanged(
        previousList: MutableList<Subtask>,
        currentList: MutableList<Subtask>,
    ) {
        onSizeChanged.invoke(currentList.size)
    }

    /**
     * Appends rather than replaces: with [A, B] shown, submitting [C] gives [A, B, C]; null adds
     * nothing but still resubmits a copy.
     */
    override fun submitList(list: List<Subtask>?) {
        val newList: MutableList<Subtask> = mutableListOf()
        newList.addAll(currentList)
        newList.addAll(list ?: emptyList())
        super.submitList(newList)
    }

    /** A row's subtask, for the row's click handlers. */
    public override fun getItem(position: Int): Subtask = super.getItem(position)

    /**
     * Drops every subtask whose id matches; if none matches, the same items are resubmitted.
     */
    fun removeTask(task: Subtask) {
        super.submitList(currentList.filter { it.id != task.id }.toMutableList())
    }

    /**
     * Called when a drag ends. A subtask moved to row 0 is reported with null; one moved to row 2
     * is reported with the id of the subtask in row 1.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (dragToPosition != RecyclerView.NO_POSITION && dragFromPosition != RecyclerView.NO_POSITION) {
            // Reports the moved subtask together with the id of the subtask now placed before it
            draggedTask?.let {
                when (dragToPosition) {
                    0 -> clickListener.onItemMove(it, null)
                    else -> clickListener.onItemMove(it, getItem(dragToPosition - 1).id)
                }
            }
        }
        dragToPosition = RecyclerView.NO_POSITION
        dragFromPosition = RecyclerView.NO_POSITION
    }

    /**
     * Swaps the two rows rather than shifting those between them, and overwrites the recorded
     * positions and subtask on every step, so clearView sees only the last step's target.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val task = getItem(fromPosition)
        val list = currentList.toMutableList()
        Collections.swap(list, fromPosition, toPosition)
        dragFromPosition = fromPosition
        dragToPosition = toPosition
        draggedTask = task
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubtaskViewHolder
        val task = getItem(position)
        val view = holder.subtaskView
        view.update(task, listId)
        view.clickListener = clickListener
        // Resets the white background, since a recycled row may still carry the border drawable
        // set by onItemClear.
        view.setBackgroundResource(R.color.white)
        // Clicks are debounced in the view's lifecycle coroutine scope, or in a new MainScope when
        // the view has no lifecycle owner.
        view.doneView.setOnClickListener(
            debounce(
                view.doneView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope(),
                SetDebouncedClickListener1(
                    view.doneView, this, holder
                )
            )
        )
        view.setOnClickListener(
            debounce(
                view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope(),
                SetDebouncedClickListener2(
                    view, this, holder
                )
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SubtaskView(parent.context)
        view.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
        return SubtaskViewHolder(view)
    }

    /**
     * Selection during a drag shows plain white; clearing the row sets the light-blue bordered
     * drawable.
     */
    inner class SubtaskViewHolder(val subtaskView: SubtaskView) : RecyclerView.ViewHolder(subtaskView),
        ItemTouchViewHolder {

        override fun onItemSelected() {
            subtaskView.setBackgroundResource(R.color.white)
        }

        override fun onItemClear() {
            subtaskView.setBackgroundResource(R.drawable.view_border_fill_extra_light_blue_r4)
        }
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<Subtask> =
            object : DiffUtil.ItemCallback<Subtask>() {

                // Rows are matched by id, so a changed subtask keeps its row and is rebound only
                // when areContentsTheSame reports a difference.
                override fun areItemsTheSame(oldItem: Subtask, newItem: Subtask): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Subtask, newItem: Subtask): Boolean {
                    return oldItem.isDone == newItem.isDone &&
                            oldItem.taskId == newItem.taskId &&
                            oldItem.notes?.size == newItem.notes?.size
                }
            }
    }
}

/** A row is redrawn when the subtask is done or undone, or its executors change. */
private val Subtask.isDone: Boolean get() = isCompleted
private val Subtask.notes: List<*>? get() = taskExecutors
