/*
 * A filter row that does not expand: its header shows a label, a left icon and a counter, and a
 * tap only reports the bound filter type to the listener. init applies styling from XML
 * attributes. bind stores the type and listener, and onAttachedToWindow installs a debounced click
 * handler that reads them at tap time. setCounter shows or hides the count.
 */
package com.app.shtab.ui.dialogs.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.app.shtab.R
import com.app.shtab.utils.debounce
import app.binding.NumberBaseBinding
import filterdialog.CounterItem
import filterdialog.FilterItemBindable
import filterdialog.FilterItemListener
import kotlinx.coroutines.MainScope

class SlideDialogItem(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0),
    FilterItemBindable, CounterItem {

    private val binding: NumberBaseBinding

    /**
     * Both stay null until bind; while either is null, a tap does nothing.
     */
    private var filterType: FilterType? = null
    private var listener: FilterItemListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_filter_dialog_item,
            this,
            true
        )

        // With no attributes, the label, icon and counter keep the inflated layout's defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideDialogItem)
            binding.label.text =
                typedArray.getString(R.styleable.SlideDialogItem_android_text)
                    ?: resources.getString(R.string.btn_txt_filter_deadline_overdue)

            // If drawableStart is missing, the icon falls back to a built-in drawable and the tint
            // falls back to the body color.
            val drawableRes = typedArray.getResourceId(
                R.styleable.SlideDialogItem_android_drawableStart,
                R.drawable.attachment
            )
            val textColor = typedArray
                .getColor(
                    R.styleable.SlideDialogItem_android_iconTint,
                    ContextCompat.getColor(context, R.color.body)
                )
            binding.leftIcon.apply {
                setImageResource(drawableRes)
                imageTintList = ColorStateList.valueOf(textColor)
            }
            // The typed array is recycled after its last read.
            typedArray.recycle()
            binding.counter.apply {
                setTextSize(12f)
                setTextColor(ContextCompat.getColor(context, R.color.blue))
                typeface = ResourcesCompat.getFont(context, R.font.inter)
            }
        }
    }

    override fun bind(item: FilterType, clickListener: FiltersDialogFragment.ItemClickListener) {
        listener = clickListener
        filterType = item
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Debouncing runs in the view tree's lifecycle scope, or in a new MainScope when no
        // lifecycle owner is found.
        val handleViews = debounce(
            findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        ) { view: View ->
            filterType?.let {
                listener?.onFilterClicked(it)
            }
        }
        // This replaces any earlier listener, so attaching again doesn't stack handlers.
        setOnClickListener(handleViews)
    }

    /**
     * A count of 2 shows "2"; a count of 0 or less hides the counter.
     */
    override fun setCounter(counter: Int) {
        binding.counter.apply {
            setTextSize(12f)
            setNumber(counter, true)
            visibility = if (counter > 0) {
                View.VISIBLE
            } else {
                GONE
            }
        }
    }
}
