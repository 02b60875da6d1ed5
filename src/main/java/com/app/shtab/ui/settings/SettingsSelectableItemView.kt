/*
 * Selectable settings row that inflates its layout into itself as a horizontal LinearLayout. It
 * takes its title from the android:text attribute and sizes itself to full width by 48 dp.
 * Selecting the row passes the state to both the text and the icon so their selectors can restyle
 * them.
 */
package com.app.shtab.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.shtab.R
import app.binding.ItemIconTextHolder
import com.app.shtab.utils.applySelectableBackground
import com.app.shtab.utils.dpToPx

class SettingsSelectableItemView @Throws(Exception::class) constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    val binding: ItemIconTextHolder

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_selectable_settings_item, this)
        binding = ItemIconTextHolder.bind(this)

        // When XML attributes are present, a missing text throws and aborts construction; with
        // null attrs the title stays as inflated.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.SettingsSelectableItemView)
            binding.textView.text =
                a.getString(R.styleable.SettingsSelectableItemView_android_text)
                    ?: throw Exception("title no set")
            a.recycle()
        }
        orientation = HORIZONTAL
        // Sets the params in code, replacing any params present when init runs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(48))
        applySelectableBackground()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.apply {
            textView.isSelected = selected
            iconView.isSelected = selected
        }
    }

}
