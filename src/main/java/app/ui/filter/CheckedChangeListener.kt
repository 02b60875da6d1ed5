/*
 * Keeps a selectable adapter's selectedItems in step with a checkbox. On each change it adds or
 * removes the item, then reports the whole selection as a new list to that adapter's callback.
 * kind decides which adapter and item types owner and item are cast to, so the arguments must
 * match the kind or the casts throw. DataSourceAdapter binds it with kind 0.
 */
package app.ui.filter

import android.widget.CompoundButton
import app.datasource.DataSourceModel
import app.model.TaskStageModel
import app.tasklabel.TaskLabelModel
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.TaskLabelListAdapter
import app.ui.adapters.TaskStageListAdapter
import app.ui.adapters.ValueSource
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.ui.main.team.adapters.MemberListAdapter

// kind picks the adapter type: 0 data sources, 1 stages, 2 labels, otherwise team members
class CheckedChangeListener(
    private val owner: BaseSelectableListAdapter<*, *>,
    private val item: ValueSource<*>,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val binding = owner as TaskStageListAdapter
                item as TaskStageModel
                binding.apply {
                    // Adding and removing follow isChecked alone. For that reason binders clear
                    // this listener before setting isChecked programmatically, so that setting it
                    // does not fire a stray add or remove.
                    if (isChecked) {
                        selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    // toList passes a snapshot, so later edits to selectedItems do not change the
                    // list the callback received.
                    onCheckedChange(selectedItems.toList())
                }
            }

            2 -> {
                val binding = owner as TaskLabelListAdapter
                item as TaskLabelModel
                binding.apply {
                    if (isChecked) {
                        selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    onSelectionChanged(selectedItems.toList())
                }
            }

            0 -> {
                val binding = owner as DataSourceAdapter
                item as DataSourceModel
                binding.apply {
                    if (isChecked) {
                        selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    onSelectionChanged(selectedItems.toList())
                }
            }

            else -> {
                val binding = owner as MemberListAdapter
                item as EmptyExecutorModel
                binding.apply {
                    if (isChecked) {
                        selectedItems.add(item)
                        // For members, the single change with its flag is reported before the full
                        // list. For example, unchecking member m sends (m, false) and then the
                        // remaining members.
                        onSelectionChanged(Pair(item, true))
                    } else {
                        selectedItems.remove(item)
                        onSelectionChanged(Pair(item, false))
                    }
                    onSelectionListChanged(selectedItems.toList())
                }
            }
        }
    }
}
