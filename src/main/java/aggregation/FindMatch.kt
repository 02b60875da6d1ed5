package aggregation

import app.filter.AggregationInfoFinder
import app.filter.AggregationInfoResponse
import app.ui.adapters.ValueSource

/** The aggregate row of a column among these, or an empty one (value 0). */
fun List<AggregationInfoResponse>?.findMatch(column: ValueSource<*>): AggregationInfoResponse =
    AggregationInfoFinder.findMatch(this, column)
