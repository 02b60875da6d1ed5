package mentions

import app.checklist.ui.SpanPatterns
import com.app.shtab.ui.main.tasks.details.checklist.UserSpanMapper

typealias SpanMatch = ui.SpanMatch

/**
 * Finds the user mentions (span markup) in a text and reads each one's name and user id.
 */
class RegexUtils {
    private val patterns = SpanPatterns()
    private val mapper = UserSpanMapper(patterns)

    val spanClassRegex: Regex get() = patterns.spanClassRegex

    fun toSpanMatch(result: MatchResult): SpanMatch = mapper(result)
}
