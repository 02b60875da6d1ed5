/*
 * Mirrors a checkbox into the selection set of one of four adapter kinds, chosen by type, and then
 * notifies that adapter. Types 0 to 2 add or remove the item and pass a snapshot of the selection
 * to a callback. Every other type also reports the single item with its new checked state first.
 * The adapter and model must match the type, or the casts throw ClassCastException.
 */
package app.ui.adapters

import android.widget.CompoundButton
import app.model.TaskItem as TaskStage
import app.tasklabel.TaskLabelModel
import com.app.shtab.domain.models.users.profile.EmptryResponsibleModel
import com.app.shtab.ui.main.team.adapters.MemberListAdapter

// Keeps an adapter's selection in sync with a checkbox; `type` selects the adapter kind.
class CheckedChangeListener(
   val adapter: BaseSelectableListAdapter<*, *>,
   val model: ValueSource<*>,
   val type: Int
) : CompoundButton.OnCheckedChangeListener {

   override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
      when (type) {
         0 -> {
            (adapter as ContentTypeListAdapter).apply {
               val item = model as ContentTypeAdapterItem
               // Adding an item that is already selected, or removing one that is not, leaves the
               // set unchanged, but the callback still fires.
               if (isChecked) selectedItems.add(item)
               else selectedItems.remove(item)
               // toList copies the set, so the callback's list does not change when later clicks
               // edit the selection.
               onSelectionChanged(selectedItems.toList())
            }
         }

         1 -> {
            (adapter as TaskLabelListAdapter).apply {
               val item = model as TaskLabelModel
               if (isChecked) selectedItems.add(item)
               else selectedItems.remove(item)
               onSelectionChanged(selectedItems.toList())
            }
         }

         2 -> {
            val adapter = adapter as TaskStageListAdapter
            val item = model as TaskStage
            adapter.selectedItems.also {
               if (isChecked) it.add(item)
               else it.remove(item)
               adapter.onCheckedChange(it.toList())
            }
         }

         else -> {
            val adapter = adapter as MemberListAdapter
            val item = model as EmptryResponsibleModel
            val selected = adapter.selectedItems
            val handler = adapter.onSelectionChanged
            if (isChecked) {
               selected.add(item)
               // The per-item handler fires before the list callback, and by then the selection
               // already includes the change.
               handler((item to true))
            } else  {
               selected.remove(item)
               handler((item to false))
            }
            adapter.onSelectionListChanged(selected.toList())
         }
      }
   }
}
