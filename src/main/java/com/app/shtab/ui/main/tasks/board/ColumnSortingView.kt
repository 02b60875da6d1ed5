/*
 * Builds one sorting row, an optional icon next to a title, and holds the sort key that the row
 * stands for. The init block inflates the row layout into this view, requires both the icon and
 * title child views, and reads the XML attributes for text, drawable, tint and the required
 * order_field. ColumnSortingBottomDialog reads orderField when the row is tapped, so every row
 * declared in XML must set that attribute.
 */
package com.app.shtab.ui.main.tasks.board

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.shtab.R
import com.app.shtab.utils.applySelectableBackground

class ColumnSortingView(context: Context, set: AttributeSet?) : ConstraintLayout(
    context, set, 0
) {
    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_sorting_item_view,
            this
        )
        val icon = findViewById<AppCompatImageView>(R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.icon)
            )
        val tvTitle = findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_title)
            )
        // With no attribute set, as when the view is built from code, nothing is read and
        // orderField stays unassigned, so reading it throws.
        set?.let {
            context.obtainStyledAttributes(it, R.styleable.ColumnSortingView).run {
                // A row with no android:text attribute shows the fallback string resource instead.
                tvTitle.text = getString(R.styleable.ColumnSortingView_android_text)
                    ?: resources.getString(R.string.btn_txt_filter_deadline_overdue)
                val iconRes = getResourceId(
                    R.styleable.ColumnSortingView_android_drawable,
                    R.mipmap.ic_sorting_24
                )
                // The default icon resource works as an "absent" marker. If no drawable is given,
                // or the given drawable is ic_sorting_24 itself, the icon is hidden with GONE and
                // no tint is applied.
                if (iconRes != R.mipmap.ic_sorting_24) {
                    val defaultTint =
                        ContextCompat.getColor(context, R.color.body)
                    // An explicit iconTint overrides the body colour, and the colour is applied as
                    // a single-state tint list.
                    val tint =
                        if (hasValue(R.styleable.ColumnSortingView_android_iconTint))
                            getColor(R.styleable.ColumnSortingView_android_iconTint, defaultTint)
                        else defaultTint
                    icon.setImageResource(iconRes)
                    icon.imageTintList = ColorStateList.valueOf(tint)
                } else icon.visibility = View.GONE
                // order_field is mandatory, and a row without it fails while it is being built.
                if (!hasValue(R.styleable.ColumnSortingView_order_field)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                orderField =
                    getString(R.styleable.ColumnSortingView_order_field)
                        ?: throw IllegalStateException("Attribute value could not be coerced to String.")
                // The typed array is recycled only after every attribute has been read from it.
                recycle()
            }
        }
        applySelectableBackground()
    }

    /**
     * It has no initializer, so the value assigned in init is kept. On a successful XML inflation
     * it is always set.
     */
    lateinit var orderField: String
}
