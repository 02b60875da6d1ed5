/*
 * Turns a regex match into a SpanMatch made of the whole match's range, group 1 as the id, and a
 * number read from the match text.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import ui.SpanId
import ui.SpanMatch
import app.checklist.ui.SpanPatterns

internal class UserSpanMapper(
    private val patterns: SpanPatterns
): Function1<MatchResult, SpanMatch> {
    override fun invoke(mr: MatchResult): SpanMatch {
        val span = mr.groups[0]?.range ?: IntRange(0, 0)
        // The value is 0 when spanIdRegex does not match at index 0, and toInt throws if the
        // captured text is not numeric.
        val spanId = SpanId(
            id = mr.groupValues[1],
            value = patterns.spanIdRegex.matchAt(mr.groupValues[0], 0)?.groupValues?.get(
                1
            )?.toInt() ?: 0
        )
        return SpanMatch(span, spanId)
    }
}
