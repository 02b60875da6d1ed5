/*
 * Search box built from an inflated layout that holds an input field, a clear button, a magnifier
 * icon and a guideline, all kept in a binding created once in the constructor. Construction
 * attaches a text listener to the input and a debounced clear action to the clear button. It then
 * reads the enabled, hint, maxLength and background values from the view's XML attributes.
 * searchCallback is only stored here, through the public field or setSearchCallback. A focus
 * listener is attached only when setOnSearchInputFocusChanged is called.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import com.app.shtab.R
import com.app.shtab.utils.debounce
import app.binding.DialogLoginSettingsBinding
import kotlinx.coroutines.MainScope
import app.subtask2.SearchClearTextListener
import app.subtask2.SearchFocusListener

@Suppress("MemberVisibilityCanBePrivate")
class SearchWidget(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0) {

    val binding: DialogLoginSettingsBinding

    @JvmField
    var searchCallback: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_search_layout, this)
        // Every child of the inflated layout is required
        val guideline = ViewBindings.findChildViewById<View>(this, R.id.guideline) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline))
        val input = ViewBindings.findChildViewById<View>(this, R.id.input) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.input))
        val ivClearInput = ViewBindings.findChildViewById<View>(this, R.id.ivClearInput) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivClearInput))
        val magnifier = ViewBindings.findChildViewById<View>(this, R.id.magnifier) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.magnifier))
        binding = DialogLoginSettingsBinding(this, guideline, input, ivClearInput, magnifier)

        input.addTextChangedListener(SearchClearTextListener(this))

        // While the view is still being constructed it has no parent yet, so the owner lookup
        // normally finds nothing and the debounce runs on the MainScope fallback.
        val lifecycleScope = ivClearInput.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
            ?: MainScope()

        // setText("") fires the text listener added above in the same way as an edit the user
        // types.
        val clearClick = debounce(lifecycleScope) { _: View -> (binding.input as EditText).setText("") }
        ivClearInput.setOnClickListener { clearClick(it) }

        // Each attribute falls back to a default: enabled is true, there is no hint, the maximum
        // length is 80 and the background is the rounded drawable; no value may be read from the
        // array after recycle.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.SearchWidget)
        input.isEnabled = a.getBoolean(R.styleable.SearchWidget_android_enabled, true)
        input.hint = a.getString(R.styleable.SearchWidget_android_hint)
        input.setHintTextColor(ContextCompat.getColor(context, R.color.usual))
        val maxLength = a.getInt(R.styleable.SearchWidget_android_maxLength, 80)
        // += copies the existing filters into a new array with the length filter appended, rather
        // than replacing them; with the default, typing stops at 80 characters.
        input.filters += InputFilter.LengthFilter(maxLength)
        binding.root.setBackgroundResource(
            a.getResourceId(R.styleable.SearchWidget_android_background, R.drawable.bg_search_widget_rounded_4)
        )
        a.recycle()
    }

    /**
     * This assignment replaces any earlier focus listener, because a View holds only one
     * OnFocusChangeListener.
     */
    fun setOnSearchInputFocusChanged(callback: (Boolean) -> Unit) {
        (binding.input as EditText).onFocusChangeListener = SearchFocusListener(this, callback)
    }

    fun setHint(@StringRes resId: Int) {
        (binding.input as EditText).setHint(resId)
    }

    fun setSearchCallback(callback: (String) -> Unit) {
        searchCallback = callback
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
