/*
 * Shows content type rows with a checkbox, icon and title, keeping checked items in the base
 * selection set and reporting each change as a list snapshot. onCreateViewHolder inflates the row
 * and binds its three child views by id, throwing if any is absent. onBindViewHolder sets the
 * checkbox from the selection and attaches a fresh listener. Tapping the row toggles the checkbox,
 * so selection changes always go through that listener. Diffing treats rows with the same titleRes
 * as the same item.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentBinding
import com.app.shtab.R
import com.app.shtab.utils.setDebouncedClickListener
import com.google.android.material.checkbox.MaterialCheckBox

class ContentTypeListAdapter(
   val onSelectionChanged: (List<ContentTypeAdapterItem>) -> Unit
) : BaseSelectableListAdapter<ContentTypeAdapterItem, RecyclerView.ViewHolder>(diffCallback) {
   inner class ViewHolder(val binding: ContentBinding) : RecyclerView.ViewHolder(binding.root)

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_content, parent, false)
      /**
       * missingId is advanced before each lookup, so the exception names the first id that is not
       * found.
       */
      var missingId = R.id.cb_select
      val checkbox = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as MaterialCheckBox?
      if (checkbox != null) {
         missingId = R.id.icon
         val icon = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ImageView?
         if (icon != null) {
            missingId = R.id.tv_full_name
            val fullName = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
            if (fullName != null) {
               val binding = ContentBinding(view as ConstraintLayout, checkbox, icon, fullName, 3)
               return ViewHolder(binding)
            }
         }
      }
      /**
       * Reached only when a lookup returned null, and reports that view's resource name.
       */
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      holder as ViewHolder
      val item = getItem(position)
      // The old listener is cleared before isChecked is set. Otherwise the listener left from the
      // row's previous item would add or remove that item when a recycled row is rebound.
      holder.binding.apply {
         (checkbox as MaterialCheckBox).setOnCheckedChangeListener(null)
         (checkbox as MaterialCheckBox).isChecked = selectedItems.contains(item)
         (checkbox as MaterialCheckBox).setOnCheckedChangeListener { _, isChecked ->
            run {
               if (isChecked) selectedItems.add(item)
               else selectedItems.remove(item)
               onSelectionChanged(selectedItems.toList())
            }
         }
         // A row tap sets the checkbox to the opposite of the selection state, which runs the
         // listener above to update selectedItems and notify.
         root.setDebouncedClickListener {
            (checkbox as MaterialCheckBox).isChecked = !selectedItems.contains(item)
         }
         (headerView as TextView).setText(item.titleRes)
         (buttonView as ImageView).setBackgroundResource(item.imageRes)
      }
   }

   companion object {
      val diffCallback = object : DiffUtil.ItemCallback<ContentTypeAdapterItem>() {
         override fun areContentsTheSame(oldItem: ContentTypeAdapterItem, newItem: ContentTypeAdapterItem)
            = oldItem == newItem

         // Items with the same titleRes count as the same row even if other fields differ.
         // areContentsTheSame then compares all three fields to decide whether to rebind.
         override fun areItemsTheSame(oldItem: ContentTypeAdapterItem, newItem: ContentTypeAdapterItem)
            = oldItem.titleRes == newItem.titleRes
      }
   }
}
