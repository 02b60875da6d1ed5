/*
 * One aggregation row: the status, priority, stage, label or executor it belongs to, plus an
 * integer value that defaults to 0 and is also offered as text.
 */
package app.filter

data class AggregationInfoResponse(
    val status: Int? = null,
    val priority: String? = null,
    val stage: Int? = null,
    val label: String? = null,
    val executor: Int? = null,
    val value: Int = 0
) {
    val valueAsString: String
        get() {
            return value.toString()
        }

    companion object {
        /**
         * Shared instance, equal by data-class equality to any all-default response.
         */
        private val emptyResponse = AggregationInfoResponse()

        @JvmStatic
        fun getEmptyResponse(): AggregationInfoResponse = emptyResponse
    }
}
