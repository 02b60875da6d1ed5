/*
 * A ConstraintLayout header for a single custom field. It inflates its layout, and both the icon
 * view and the title view must exist or construction throws. bindCustomField fills these views
 * from a BaseCustomField, and the view can be rebound to another field at any time.
 */
package com.app.shtab.ui.main.tasks.details.customfields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import app.binding.ItemTitleBinding

class CustomFiledTitleView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ItemTitleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_field_title_view, this)
        // The lookups are done by hand with ViewBindings, and each one fails fast with the
        // resource name when its view is missing from the layout.
        val icon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(this, R.id.iv_icon) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_icon)
            )
        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(this, R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.title)
            )
        binding = ItemTitleBinding(this, icon, title)
    }

    fun bindCustomField(customField: BaseCustomField) {
        // The field's icon value is used as a drawable resource id, and its name becomes the title
        // text.
        binding.avatarImage.setImageResource(customField.icon)
        binding.title.text = customField.name
    }
}
