/*
 * Turns raw comment or checklist text into a SpannableStringBuilder in which each mention matched
 * by RegexUtils.spanClassRegex is replaced by its display name and wrapped in a UserSpan. The
 * constructor normalizes the text, collects the matches and resolves both colour pairs from the
 * ColorStyle once. buildSpannable then applies the stored matches to a fresh copy of the text.
 * Mentions whose userId equals the given userId get the "own" colours; all other mentions get the
 * "other" colours.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.app.shtab.utils.dpToPx
import mentions.RegexUtils
import mentions.SpanMatch
import mentions.UserSpan

internal class ChecklistTextFormatter(
    _source: String,
    private val userId: Int,
    resources: Resources,
    style: ColorStyle,
) {
    /**
     * After init, the matches are held in descending order of start offset, so later matches come
     * first.
     */
    private val spans: ArrayList<SpanMatch> = arrayListOf()
    private val text: String
    private val ownTextColor: Int = resources.getColor(style.ownTextColorRes, null)
    private val otherTextColor: Int = resources.getColor(style.otherTextColorRes, null)
    private val ownBackgroundColor: Int = resources.getColor(style.ownBackgroundColorRes, null)
    private val otherBackgroundColor: Int = resources.getColor(style.otherBackgroundColorRes, null)

    init {
        // "&nbsp;" becomes a plain space before matching, so span offsets are taken from the final
        // text.
        text = _source.replace("<br>", "\n").replace("&nbsp;", " ")
        val regexUtils = RegexUtils()
        // Matches are taken on the normalized text, so their ranges index into text and not into
        // _source.
        spans.addAll(regexUtils.spanClassRegex.findAll(text).map { regexUtils.toSpanMatch(it) }.toList())
        // Spans are applied from the end so that replacing one does not shift the offsets of the others.
        spans.reverse()
    }

    /**
     * Each call starts from the unmodified text and does not mutate spans, so it can be called
     * more than once.
     */
    fun buildSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        spans.forEach {
            val spanRange = it.range
            val info = it.info
            // range.last is inclusive, so +1 gives the exclusive end. For example, a 10-character
            // match at 5..14 replaced by "Ann" leaves the mention at 5 until 8.
            spannable.replace(spanRange.first, spanRange.last + 1, info.name)
            val spanStart = spanRange.first
            val spanEnd = spanStart + info.name.length

            // Comparing against the viewer's userId picks the colour pair; only the colours differ
            // between the two branches.
            if (info.userId == userId) {
                spannable.setSpan(
                    UserSpan(
                        text = info.name,
                        userId = info.userId,
                        backgroundColor = ownBackgroundColor,
                        foregroundColor = ownTextColor,
                        textRadius = 2.dpToPx.toFloat()
                    ),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.setSpan(
                    UserSpan(
                        text = info.name,
                        userId = info.userId,
                        backgroundColor = otherBackgroundColor,
                        foregroundColor = otherTextColor,
                        textRadius = 2.dpToPx.toFloat()
                    ),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }
}
