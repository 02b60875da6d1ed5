package app.ui

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexInputFilter : InputFilter {

    private lateinit var pattern: Pattern

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This checks the existing text, not the incoming source. A non-match rejects the edit;
        // null keeps it as typed.
        val matcher: Matcher = pattern.matcher(dest)
        if(!matcher.matches()) return ""

        return null
    }
}
