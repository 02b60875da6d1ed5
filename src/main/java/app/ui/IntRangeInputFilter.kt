package app.ui

import android.text.InputFilter
import android.text.Spanned

class IntRangeInputFilter(private val min: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Appends the typed text to the existing text, then accepts it only inside 0..min, or
            // min..0 when min isn't positive. Unparsable text is rejected.
            val value = "$dest$source".toInt()
            if (min > 0) {
                if (value in 0..min) return null
            } else {
                if (min <= value && value <= 0) return null
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return ""
    }
}
