/*
 * Extends ListAdapter with its own copy of the submitted list and an insertion-ordered selection
 * set. setItems refills the copy before submitting, and passing null empties the copy but not the
 * selection.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

 abstract class BaseSelectableListAdapter<T, VH : RecyclerView.ViewHolder>(differCallback: DiffUtil.ItemCallback<T>) :
   ListAdapter<T, VH>(differCallback) {
   val currentItems = arrayListOf<T>()
   val selectedItems = linkedSetOf<T>()
   fun setItems(list: List<T>?) {
      currentItems.clear()
      list?.let { currentItems.addAll(it.toList()) }
      submitList(list)
   }
}
