/*
 * Status chip that shows an optional colour swatch, a title and a remove button, and handles taps
 * on the whole view and on the remove button. Both taps go through debounce wrappers built in the
 * constructor. The wrappers read viewClickListener and removeClickListener only when a tap fires,
 * so listeners assigned later through the fields or the setters still take effect. deleted shows
 * or hides the remove button. For Java callers, title is exposed as titleText and setDeleted as
 * showRemove.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.app.shtab.R
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val colorCard: CardView
    private val titleView: TextView
    private val removeButton: ImageView

    @JvmField
    var removeClickListener: () -> Unit = {}
    @JvmField
    var viewClickListener: (View) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_status_view, this, true)

        val clickListener = debounce(this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()) { _: View ->
            viewClickListener(this)
        }

        setOnClickListener { clickListener(it) }

        colorCard = findViewById(R.id.cv_color)
        titleView = findViewById(R.id.tv_title)
        removeButton = findViewById(R.id.iv_remove)

        // This uses the same MainScope fallback as the view click; during construction the
        // button's lookup normally finds no lifecycle owner either.
        val removeClick = debounce(removeButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()) { _: View ->
            removeClickListener()
        }

        removeButton.setOnClickListener { removeClick(it) }
    }

    var deleted: Boolean = false
        set(value) {
            field = value
            removeButton?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so only null
     * hides the swatch without an error.
     */
    fun setColor(color: String?) {
        if (color != null) {
            colorCard.visibility = View.VISIBLE
            colorCard.setCardBackgroundColor(Color.parseColor(color))
        } else {
            colorCard.visibility = View.GONE
        }
    }

    fun setOnRemoveClick(listener: () -> Unit) {
        removeClickListener = listener
    }

    fun setOnViewClick(listener: (View) -> Unit) {
        viewClickListener = listener
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }

    /** The title and the remove button under the names the task screen uses. */
    var title: String?
        @JvmName("titleText") get() = titleView.text?.toString()
        /**
         * Reading title returns null when the TextView's text is null, and writing it goes through
         * setTitle.
         */
        @JvmName("titleText") set(value) = setTitle(value)

    @JvmName("showRemove")
    fun setDeleted(deleted: Boolean) {
        this.deleted = deleted
    }
}
