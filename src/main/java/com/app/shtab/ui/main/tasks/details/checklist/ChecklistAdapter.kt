/*
 * Shows an editable checklist as rows whose text, done state and order the user can change, and
 * reports those changes to an ItemEventListener. Every list change goes through
 * ListAdapter.submitList with a new list built from currentList, and onCurrentListChanged then
 * reports the done and total counts. Text edits flow from each row's watcher into a per-holder
 * StateFlow, are debounced, and reach ChecklistTextSaver. Drag moves are recorded by onItemMove
 * and reported once by onDragEnd. Coroutine scopes that holders create when no lifecycle owner is
 * found are kept so they can be cancelled on detach.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.checklist.ui.ChecklistCheckListener
import app.checklist.ui.ChecklistItemView
import app.checklist.ui.ChecklistEdit
import app.checklist.ui.ItemEventListener
import app.checklist.ui.TextChangeWatcher
import checklist.ChecklistItem
import v5.ItemTouchAdapter
import v5.ItemTouchViewHolder
import java.util.Collections

class ChecklistAdapter(
    private val columnCount: Int,
    val clickListener: ItemEventListener,
    private val onCountChanged: (Int, Int) -> Unit
) : ListAdapter<ChecklistItem, ChecklistAdapter.ViewHolder>(DIFF_CALLBACK), ItemTouchAdapter {

    private var pendingItem: ChecklistItem? = null
    private val holderScopes = mutableListOf<CoroutineScope>()
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    /**
     * Runs after each submitted list is applied, so the counts always match the list on screen.
     * For example, three items with one done gives onCountChanged(1, 3).
     */
    override fun onCurrentListChanged(previousList: MutableList<ChecklistItem>, currentList: MutableList<ChecklistItem>) {
        var doneItems = 0
        if (currentList.isNotEmpty()) {
            for (item in currentList) {
                if (item.done) doneItems++
            }
        }
        onCountChanged(doneItems, currentList.size)
    }

    /**
     * Appends rather than replaces: items passed here are added after the current ones, and a null
     * list leaves the contents unchanged.
     */
    override fun submitList(list: List<ChecklistItem>?) {
        super.submitList(ArrayList<ChecklistItem>().apply {
            addAll(currentList)
            addAll(list ?: emptyList<ChecklistItem>())
        })
    }

    fun removeItem(task: ChecklistItem) = super.submitList(currentList.filter { it.id != task.id })

    fun removeItemIfPresent(item: ChecklistItem) {
        if (currentList.any { it.id == item.id }) {
            super.submitList(currentList.filter { it.id != item.id })
        }
    }

    /**
     * Keeps the replaced item at the same index, so the row updates in place instead of moving.
     */
    fun replaceItem(checklist: ChecklistItem) {
        val index: Int = currentList.indexOfFirst { it.id == checklist.id }
        super.submitList(arrayListOf<ChecklistItem>().apply {
            addAll(currentList)
            removeAt(index)
            add(index, checklist)
        })
    }

    /**
     * Replaces the single item whose id is Int.MAX_VALUE - 1 at its position, or appends when
     * there is none. For example, in a three-item list with no such id, the index becomes 3 and
     * the new item goes last.
     */
    fun upsertItem(checklist: ChecklistItem) {
        var index: Int = currentList.indexOfFirst { it.id == Int.MAX_VALUE - 1 }
        super.submitList(arrayListOf<ChecklistItem>().apply {
            addAll(currentList)
            if (index != -1) removeAt(index) else index = size
            add(index, checklist)
        })
    }

    /**
     * Reports only the last target position of the drag, and only if onItemMove ran since the
     * previous drag ended; resetting both positions stops a later drag with no move from repeating
     * the report.
     */
    override fun onDragEnd(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (dragTo != RecyclerView.NO_POSITION && dragFrom != RecyclerView.NO_POSITION)
            pendingItem?.let { clickListener.onPositionChanged(it, dragTo) }

        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }

    /**
     * Each step of a drag swaps two neighbouring entries in a copied list. The item and positions
     * are remembered so that onDragEnd can report the final drop.
     */
    override fun onItemMove(from: Int, to: Int) {
        val item = getItem(from)
        super.submitList(arrayListOf<ChecklistItem>().apply {
            addAll(currentList)
            Collections.swap(this, from, to)
            dragFrom = from
            dragTo = to
            pendingItem = item
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = getItem(position)
        val rowView: ChecklistItemView = holder.rowView
        val textWatcher: TextWatcher = holder.textWatcher
        rowView.apply {
            (binding.arrow as CheckBox).setOnCheckedChangeListener(null)
            val editText = binding.image as TextInputEditText
            editText.removeTextChangedListener(textWatcher)

            // If formatting fails, the error is swallowed and the edit field keeps whatever text
            // it had.
            ChecklistTextFormatter(task.text, columnCount, resources, ColorStyle.CHECKLIST).runCatching {
                editText.setText(buildSpannable(), TextView.BufferType.SPANNABLE)
            }
            setDone(task.done)
            setDone(task.done)
            (binding.arrow as CheckBox).apply {
                isChecked = task.done
                editText.setSelection(editText.length())
                setOnCheckedChangeListener(ChecklistCheckListener(holder, this@ChecklistAdapter, task))
            }

            editText.addTextChangedListener(textWatcher)

            val menu = binding.menu as ImageView
            // Clicks on the menu run in the menu's lifecycle scope, or in a main scope when it has none
            val menuScope = menu.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            menu.setOnClickListener(debounce(menuScope, ChecklistViewUpdateClickListener(clickListener::onItemLongClick, task, this)))
        }
    }

    /**
     * Receives debounced edits. A null value is the StateFlow's initial state and is ignored.
     * Empty text is passed to onMenuClick instead of being saved as a name.
     */
    class ChecklistTextSaver(private val adapter: ChecklistAdapter):FlowCollector<ChecklistEdit?> {
        override suspend fun emit(value: ChecklistEdit?) {
            value ?: return
            val text: String = value.text
            val item: ChecklistItem = value.item

            if (text.isNotEmpty()) adapter.clickListener.onNameChanged(item, text)
            else adapter.clickListener.onMenuClick(item)
        }
    }

    /**
     * Cancels only the fallback MainScopes that holders registered, which stops their text
     * collectors; lifecycle scopes end with their owner.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        holderScopes.forEach { it.cancel() }
        holderScopes.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChecklistItemView(parent.context).apply {
            setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
        })
    }

    inner class ViewHolder(val rowView: ChecklistItemView) : RecyclerView.ViewHolder(rowView), ItemTouchViewHolder {

        val textFlow = MutableStateFlow<ChecklistEdit?>(null)
        /**
         * The fallback scope is added to holderScopes so that onDetachedFromRecyclerView can
         * cancel it.
         */
        private val textScope = rowView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope().also { holderScopes.add(it) }
        val textWatcher = TextChangeWatcher { text ->
            textScope.launch {
                // Each keystroke replaces the pending value with the item and position the row is
                // bound to at that moment.
                textFlow.value = ChecklistEdit(getItem(bindingAdapterPosition), text, bindingAdapterPosition)
            }
        }

        init {
            textScope.launch {
                // Because of the 500 ms debounce, a save happens only after typing pauses; earlier
                // values are dropped, and a StateFlow also skips a value equal to the current one.
                textFlow.debounce(500).collect(ChecklistTextSaver(this@ChecklistAdapter))
            }
        }

        /**
         * Called while a row is being dragged; onItemClear undoes the highlight and drops focus
         * from the text field.
         */
        override fun onItemSelected() {
            rowView.requestFocus()
            rowView.setBackgroundResource(R.drawable.view_border_fill_extra_light_blue_r4)
        }

        override fun onItemClear() {
            (rowView.binding.image as TextInputEditText).clearFocus()
            rowView.setBackgroundResource(R.color.white)
        }
    }

    companion object {
        /**
         * Rows are matched by id, so an edited item updates its row in place, and a change in any
         * field counts as new content.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChecklistItem> = object : DiffUtil.ItemCallback<ChecklistItem>() {
            override fun areItemsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean = oldItem == newItem
        }
    }
}
