package app.ui

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexInputFilter(private val pattern: Pattern) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The text as it would read after the edit must match. A non-match rejects the edit;
        // null keeps it as typed.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val matcher: Matcher = pattern.matcher(result)
        if(!matcher.matches()) return ""

        return null
    }
}
