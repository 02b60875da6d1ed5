/*
 * Finds, in a list of aggregation rows, the row that matches a filter value, choosing which row
 * field to compare by the value's runtime type. A null list, an unmatched value or an unhandled
 * type still yields a non-null AggregationInfoResponse. The ?: at the end turns a missing match
 * into a fresh all-default response.
 */
package app.filter

import app.model.TaskItem
import app.model.label.LabelModel
import app.model.status.BaseStatusModel
import app.model.status.EmptyStatusModel
import app.task.priority.TaskPriority
import app.ui.adapters.ValueSource
import com.app.shtab.domain.models.users.profile.UserModel

object AggregationInfoFinder {
    @JvmStatic
    fun findMatch(aggregations: List<AggregationInfoResponse>?, filterAdapter: ValueSource<*>): AggregationInfoResponse {
        if (aggregations == null) return AggregationInfoResponse()
        return when(filterAdapter) {
            is EmptyStatusModel -> {
                aggregations.firstOrNull { it.status == null }
            }
            is BaseStatusModel -> {
                aggregations.firstOrNull { it.status == filterAdapter.id }
            }
            is TaskPriority -> {
                aggregations.firstOrNull { it.priority == filterAdapter.priority }
            }
            is TaskItem -> {
                aggregations.firstOrNull { it.stage == filterAdapter.id }
            }
            is LabelModel -> {
                aggregations.firstOrNull { it.label == filterAdapter.label }
            }
            is UserModel -> {
                // Throws ClassCastException if the user's value is not a Number. Otherwise, for
                // example, 7L becomes 7 before it is compared with executor.
                aggregations.firstOrNull { it.executor == (filterAdapter.value as Number).toInt() }
            }
            else -> {
                // Unhandled value types get the shared empty instance, not a new one.
                AggregationInfoResponse.getEmptyResponse()
            }
        } ?: AggregationInfoResponse()
    }
}
