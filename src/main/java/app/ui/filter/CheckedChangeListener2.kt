/*
 * Routes a checkbox change to one of five selectable list adapters, chosen by id: 0 is
 * ViewTypeAdapter, 1 TaskCardTypeListAdapter, 2 TaskPriorityListAdapter, 3 TaskStatusListAdapter,
 * and any other value MemberListAdapter. Each branch casts owner and item to that adapter's types.
 * It then adds the item to the adapter's selectedItems when checked, or removes it when unchecked,
 * and reports a copy of the selection through the adapter's callback. The caller must pair id with
 * a matching owner and item, or the casts throw ClassCastException.
 */
package app.ui.filter

import android.widget.CompoundButton
import app.checklist.model.ViewTypeItem
import app.model.status.TaskStatusModel
import app.model2.TaskTypeModel
import app.task.priority.TaskPriority
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.ValueSource as SelectableItem
import app.ui.adapters.TaskCardTypeListAdapter
import app.ui.adapters.TaskPriorityListAdapter
import app.ui.adapters.TaskStatusListAdapter
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.team.adapters.MemberListAdapter

/** Selection toggle shared by the selectable adapters; [id] tells which adapter and item type are used. */
class CheckedChangeListener2(
    val owner: BaseSelectableListAdapter<*, *>,
    val item: SelectableItem<*>,
    val id: Int,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * buttonView is not read; the outcome depends only on id and isChecked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            0 -> {
                (owner as ViewTypeAdapter).let { adapter ->
                    (item as ViewTypeItem).let { item ->
                        adapter.selectedItems.apply {
                            if (isChecked) {
                                add(item)
                            } else {
                                remove(item)
                            }
                        }
                        // toList passes a new list, so later changes to selectedItems do not alter
                        // what the callback received.
                        adapter.onSelectionChanged.invoke(adapter.selectedItems.toList())
                    }
                }
            }

            1 -> {
                (owner as TaskCardTypeListAdapter).let { adapter ->
                    (item as TaskTypeModel).let { item ->
                        adapter.selectedItems.apply {
                            if (isChecked) {
                                add(item)
                            } else {
                                remove(item)
                            }
                        }
                        adapter.onSelectionChanged.invoke(adapter.selectedItems.toList())
                    }
                }
            }

            2 -> {
                (owner as TaskPriorityListAdapter).let { adapter ->
                    (item as TaskPriority).let { item ->
                        adapter.selectedItems.apply {
                            if (isChecked) {
                                add(item)
                            } else {
                                remove(item)
                            }
                        }
                        // This branch hands over a mutable copy, which the callback can change
                        // without touching selectedItems.
                        adapter.onSelectionChanged.invoke(adapter.selectedItems.toMutableList())
                    }
                }
            }

            3 -> {
                (owner as TaskStatusListAdapter).let { adapter ->
                    (item as TaskStatusModel).let { item ->
                        adapter.selectedItems.apply {
                            if (isChecked) {
                                add(item)
                            } else {
                                remove(item)
                            }
                        }
                        // The status adapter reports through onStatusClick rather than an
                        // onSelectionChanged callback.
                        adapter.onStatusClick.invoke(adapter.selectedItems.toList())
                    }
                }
            }

            else -> {
                (owner as MemberListAdapter).let { adapter ->
                    (item as MinimumUserModel).let { item ->
                        adapter.selectedItems.apply {
                            // The member branch reports twice: first the single item paired with
                            // its new state, then the whole list. For example, checking B while A
                            // is selected gives (B, true), then [A, B]. Ids 4, 7 or -1 all land
                            // here.
                            if (isChecked) {
                                add(item)
                                // Fired after add, so a callback that reads selectedItems already
                                // sees the item.
                                adapter.onSelectionChanged.invoke(item to true)
                            } else {
                                // Fired before remove, so the callback can still find the item in
                                // selectedItems.
                                adapter.onSelectionChanged.invoke(item to false)
                                remove(item)
                            }
                        }
                        adapter.onSelectionListChanged.invoke(adapter.selectedItems.toList())
                    }
                }
            }
        }
    }
}
