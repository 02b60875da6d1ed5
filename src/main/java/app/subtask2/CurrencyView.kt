/*
 * A selectable chip that inflates a currency item layout holding one label. When selected it
 * switches to a light blue background, and unselected to white. The tint of the label's compound
 * drawables moves between the body and white colors to match.
 */
package app.subtask2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.LabelRootBinding
import com.app.shtab.R
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.getViewContext

class CurrencyView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Inflates the layout straight into this view, then finds the title child. If that id is
     * missing, it throws with the resource name instead of building a binding around a null view.
     */
    val binding: LabelRootBinding = run {
        LayoutInflater.from(getViewContext()).inflate(R.layout.layout_currency_view_item, this)
        val title = R.id.title
        val label = ViewBindings.findChildViewById<AppCompatTextView>(this, title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(title))
        LabelRootBinding(this, label)
    }
    /**
     * Both tint lists are resolved once, when the view is built.
     */
    val selected = ColorStateList.valueOf(
        ContextCompat.getColor(
            getViewContext(),
            R.color.body
        )
    )
    val unselected = ColorStateList.valueOf(
        ContextCompat.getColor(
            getViewContext(),
            R.color.white
        )
    )

    /**
     * The layout params are LinearLayout params, so the view expects a LinearLayout parent. Each
     * side gets a 4 dp margin.
     */
    init {
        val margin = dpToPx(4)
        setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin, margin, margin) })
    }

    /**
     * Inside this method `selected` is the Boolean parameter, so the color lists are reached
     * through `this`.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        var tint: ColorStateList
        if (selected) {
            setBackgroundResource(R.color.light_blue)
            tint = this.selected
        } else {
            setBackgroundResource(R.color.white)
            tint = this.unselected
        }
        val label = binding.label
        // From Android N on, the platform TextView call is used. Below that, the AppCompat support
        // call applies the tint.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            label.setCompoundDrawableTintList(tint)
        } else {
            label.setSupportCompoundDrawablesTintList(tint)
        }
    }
}
