package com.app.shtab.ui.main.tasks.details.customfields

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import tasks2.CustomFieldListener

/**
 * A row of the custom field list. The adapter hands it the listener once; bind shows the field's
 * icon and name in the row's title view (id title), and the holders show the values.
 */
abstract class CustomFieldViewHolder<T : BaseCustomField>(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var listener: CustomFieldListener? = null

    open fun bind(item: T) {
        itemView.findViewById<CustomFiledTitleView?>(R.id.title)?.bindCustomField(item)
    }

    /** Stops what bind started; the holder is recycled. */
    open fun unbind() {
    }
}
