/*
 * Shows three labels for password character rules (symbols, digits and Latin letters), and
 * setRules enables each label whose CharacterClass with true appears in the set. The constructor
 * inflates layout_password_validation_view into this LinearLayout, finds the three
 * AppCompatTextViews by id and keeps them in binding. It then sets vertical orientation and
 * wrap-content layout params. Because binding is built during construction, setRules can be called
 * at any time afterwards.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.app.shtab.R
import databinding.PasswordValidationViewBinding

class PasswordValidationView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {
    val binding: PasswordValidationViewBinding

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why the findChildViewById lookups below can search this.
        LayoutInflater.from(context).inflate(R.layout.layout_password_validation_view, this)
        // Every child of the inflated layout is required
        val digitsCount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.digits_count) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.digits_count))
        val latinCharsCount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.latin_chars_count) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.latin_chars_count))
        val symbolsCount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.symbols_count) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.symbols_count))
        binding = PasswordValidationViewBinding(this, digitsCount, latinCharsCount, symbolsCount)
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A label is enabled only when the set holds the matching rule with true. Matching relies on
     * CharacterClass equality, and an empty set disables all three.
     */
    fun setRules(list: Set<CharacterClass>) {
        // For example, a set holding Digit(true) and Symbol(false) enables only digitsCount and
        // disables the symbols and Latin labels.
        binding.symbolsCount.isEnabled = list.contains(CharacterClass.Symbol(true))
        binding.digitsCount.isEnabled = list.contains(CharacterClass.Digit(true))
        binding.latinCharsCount.isEnabled = list.contains(CharacterClass.Latin(true))
    }
}
