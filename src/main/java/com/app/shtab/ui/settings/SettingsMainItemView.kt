/*
 * Custom settings row that inflates its layout into itself and fills its title, left icon and
 * optional right icon from XML attributes. The height is fixed at 48 dp. When attributes are given
 * without a text, construction throws. The selected state is passed to the right icon so its
 * drawable can follow it.
 */
package com.app.shtab.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.R
import app.binding.TextViewRootBinding
import com.app.shtab.utils.applySelectableBackground
import com.app.shtab.utils.dpToPx

class SettingsMainItemView @Throws(Exception::class) constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: TextViewRootBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_item_view, this)
        binding = TextViewRootBinding.bind(this)

        // Attributes are read only when attrs is non-null; with null attrs the title and icons are
        // left untouched.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.SettingsMainItemView)
            binding.textView.text =
                a.getString(R.styleable.SettingsMainItemView_android_text)
                    ?: throw Exception("title not provided")
            binding.iconLeft.setImageResource(
                a.getResourceId(
                    R.styleable.SettingsMainItemView_android_drawableStart,
                    -1
                )
            )
            // The right icon defaults to ic_arrow_right. It is applied only when showRightDrawable
            // is true, which is also the default.
            val rightDrawable = a.getResourceId(
                R.styleable.SettingsMainItemView_android_drawableRight,
                R.drawable.ic_arrow_right
            )

            val showRight = a.getBoolean(R.styleable.SettingsMainItemView_showRightDrawable, true)
            if (showRight) binding.iconRight.setImageResource(rightDrawable)
            a.recycle()
        }
        applySelectableBackground()

        // Replaces any layout params present when init runs with full-width, 48 dp high
        // ConstraintLayout params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(48))
    }

    /**
     * Mirrors the row's selected state onto the right icon so a selector drawable can change with
     * it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.iconRight.isSelected = selected
    }

}
