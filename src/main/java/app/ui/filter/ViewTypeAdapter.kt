/*
 * Shows view-type items in a RecyclerView list, each row with a checkbox, a name and an icon or
 * emoji, and keeps the checked items in the inherited selectedItems. Checking the box or tapping
 * the row updates selectedItems and reports a copy of it through onSelectionChanged.
 * onCreateViewHolder inflates item_task_viewtype and wraps its child views in a
 * DialogLoginSettingsBinding. onBindViewHolder then wires the listeners and fills the views for
 * each item, and DIFF_CALLBACK lets the list match items by id across updates.
 */
package app.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogLoginSettingsBinding
import app.checklist.model.ViewTypeItem
import app.checklist.model.getDefaultType
import app.checklist.model.getIconId
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.ValueSource as SelectableItem
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.utils.debounce
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.vanniktech.emoji.EmojiTextView
import kotlinx.coroutines.MainScope

class ViewTypeAdapter(val onSelectionChanged: (List<SelectableItem<*>>) -> Unit) :
    BaseSelectableListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(val binding: DialogLoginSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        /**
         * The item is asserted non-null, so a null entry at this position throws
         * NullPointerException.
         */
        val city = getItem(position)!!
        with(viewHolder.binding) {
            val checkBox = cbSelect as MaterialCheckBox
            // A recycled holder still carries the previous item's listener, and setting isChecked
            // with it attached could add or remove that old item instead.
            checkBox.setOnCheckedChangeListener(null)
            // The checked state comes from selectedItems, so a recycled row shows this item's
            // state.
            checkBox.isChecked = selectedItems.contains(city)
            val onChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItems.add(city)
                } else {
                    selectedItems.remove(city)
                }
                onSelectionChanged(selectedItems.toList())
            }
            checkBox.setOnCheckedChangeListener(onChecked)
            // Debounce clicks on the row within the view's lifecycle scope, or a main scope when it has none
            val lifecycleOwner = root.findViewTreeLifecycleOwner()
            val scope = lifecycleOwner?.lifecycle?.coroutineScope ?: MainScope()
            root.setOnClickListener(debounce(scope) {
                // The row tap flips the box with onChecked detached, so that listener does not
                // also run. The selection is then updated once here rather than twice.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = !checkBox.isChecked
                checkBox.setOnCheckedChangeListener(onChecked)
                // After the flip, isChecked holds the new state. For example, tapping an unchecked
                // row checks it, adds the item and reports a list that includes it.
                if (checkBox.isChecked) {
                    selectedItems.add(city)
                } else {
                    selectedItems.remove(city)
                }
                onSelectionChanged(selectedItems.toList())
            })
            (tvStatusName as TextView).text = city.name
            // Icon source by precedence: emoji, then iconUrl, then iconName, then the item's
            // default type; the emoji view is shown only in the first branch and hidden in the
            // others.
            if (!city.emoji.isBlank()) {
                (emoji as EmojiTextView).visibility = View.VISIBLE
                // The text shown comes from the matching EmojiEnum entry's emoji, not from
                // city.emoji directly.
                val emojiType = EmojiEnum.fromEmoji(city.emoji)
                (emoji as EmojiTextView).setText(emojiType?.emoji)
            } else if (!city.iconUrl.isNullOrBlank()) {
                (emoji as EmojiTextView).visibility = View.GONE
                // Glide loads the URL asynchronously and sets the image on the icon view once it
                // arrives.
                Glide.with(icon as ImageView).load(city.iconUrl).into(icon as ImageView)
            } else if (!city.iconName.isBlank()) {
                (emoji as EmojiTextView).visibility = View.GONE
                // Nothing is set on the icon when getIconId returns null.
                city.getIconId()?.let { iconResId ->
                     (icon as ImageView).setImageResource(iconResId)
                }

            } else {
                (emoji as EmojiTextView).visibility = View.GONE
                val defaultType = city.getDefaultType()
                // Nothing is set when there is no default type or it has no drawableRes.
                defaultType?.drawableRes?.let {
                    (icon as ImageView).setImageResource(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_viewtype, parent, false)
        // Look up each child view; the id of the first missing one is reported
        var missingId = R.id.cb_select
        // The lookups are nested, so each runs only if the previous view was found, and missingId
        // is advanced before each one. On failure it therefore names the view not found; for
        // example, if icon is absent, it holds R.id.icon.
        val cbSelect = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as MaterialCheckBox?
        if (cbSelect != null) {
            missingId = R.id.emoji
            val emoji = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as EmojiTextView?
            if (emoji != null) {
                missingId = R.id.icon
                val icon = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (icon != null) {
                    missingId = R.id.tv_status_name
                    val tvStatusName = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (tvStatusName != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one,
                        // or a ClassCastException is thrown.
                        val binding = DialogLoginSettingsBinding(
                            view as ConstraintLayout,
                            cbSelect,
                            emoji,
                            icon,
                            tvStatusName,
                            3
                        )
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only when a lookup failed; getResourceName turns the id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ViewTypeItem>() {
            // Equal ids mark the same row, so DiffUtil treats a changed item as an update of that
            // row rather than a removal and an insertion.
            override fun areItemsTheSame(
                oldItem: ViewTypeItem, newItem: ViewTypeItem,
            ) = oldItem.id == newItem.id

            // Compares with ViewTypeItem's equals; when this returns false, DiffUtil has the row
            // rebound.
            override fun areContentsTheSame(
                oldItem: ViewTypeItem,
                newItem: ViewTypeItem,
            ) = newItem == oldItem
        }
    }
}
