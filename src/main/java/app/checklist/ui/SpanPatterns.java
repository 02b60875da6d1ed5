/*
 * Two regexes: one captures a span's inner text, the other a span's id value.
 */
package app.checklist.ui;

import kotlin.text.Regex;

public final class SpanPatterns {

    public final Regex spanClassRegex = new Regex("<span class=[^<>]*>(.*?)</span>");
    public final Regex spanIdRegex = new Regex("<span[^>]+id\\s*=\\s*['\"]([^'\"]+)[^>]*>");

}
