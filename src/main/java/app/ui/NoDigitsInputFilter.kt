package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps digits out of a text field: typed or pasted text loses its digits, the rest stays.
 */
class NoDigitsInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val typed = source.subSequence(start, end)
        // null keeps the edit as typed
        if (typed.none { it.isDigit() }) return null
        return typed.filterNot { it.isDigit() }
    }
}
