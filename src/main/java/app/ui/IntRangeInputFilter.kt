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
            // Builds the text the edit would produce, then accepts it only inside 0..min, or
            // min..0 when min isn't positive. Unparsable text, other than a lone minus sign, is rejected.
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            if (min < 0 && result == "-") return null
            val value = result.toInt()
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
