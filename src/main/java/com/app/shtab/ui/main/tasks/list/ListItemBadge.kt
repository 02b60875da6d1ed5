/*
 * Compact badge that pairs an icon with short text, used on task cards for comment and subtask
 * counts. The constructor inflates its layout into the view itself and finds both children. When
 * XML attributes are given, it applies android:text and the required android:drawable. It then
 * sets its own background, a 24dp height and a 48dp minimum width. setText later changes only the
 * text.
 */
package com.app.shtab.ui.main.tasks.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.shtab.R
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.getViewContext
import app.binding.RootViewHolder

class ListItemBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: RootViewHolder

    init {
        val minWidth = dpToPx(48)
        LayoutInflater.from(getViewContext()).inflate(R.layout.layout_list_item_badge, this)
        binding = RootViewHolder(this,
            ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.icon)}"),
            ViewBindings.findChildViewById<TextView>(this, R.id.message)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.message)}"))

        // Without attrs, the icon and text stay as the layout defines them.
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.ListItemBadge
            )

            val text = styledAttrs.getString(R.styleable.ListItemBadge_android_text)

            val drawableIndex = R.styleable.ListItemBadge_android_drawable
            // The drawable is required, so a badge with attributes but no android:drawable fails
            // during construction.
            if (!styledAttrs.hasValue(drawableIndex)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            val icon = styledAttrs.getDrawable(drawableIndex)!!

            (binding.secondary as TextView).text = text
            (binding.primary as AppCompatImageView).setImageDrawable(icon)

            // Recycled only after both values have been read, because a TypedArray cannot be used
            // after recycle.
            styledAttrs.recycle()
        }

        setBackgroundResource(R.drawable.list_item_badge_background)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dpToPx(24)
        )
        setMinWidth(minWidth)
    }

    fun setText(text: String) {
        (binding.secondary as TextView).text = text
    }
}
