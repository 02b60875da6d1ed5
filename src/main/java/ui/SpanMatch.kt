package ui

/**
 * A user mention found in a text: span is where its markup stands, spanId the mention.
 */
data class SpanMatch(val span: IntRange, val spanId: SpanId) {
    val range: IntRange get() = span
    val info: SpanId get() = spanId
}

/**
 * A mentioned user: id is the name the markup shows, value the user's id.
 */
data class SpanId(val id: String, val value: Int) {
    val name: String get() = id
    val userId: Int get() = value
}
