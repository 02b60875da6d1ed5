/*
 * Each aggregate row carries exactly one key (status, priority, stage, label or executor) and a
 * value. A column finds its count through the key that matches its own kind.
 */
package app.filter

import app.model.EmptyTaskItem
import app.model.TaskStageModel
import app.model.status.EmptyStatusModel
import app.model.status.TaskStatusModel
import app.task.priority.TaskPriority
import app.tasklabel.TaskLabelModel
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A board column's footer count, looked up among a saved view's aggregates. */
class AggregationInfoFinderTest {
    /**
     * The status row with a null key is the one the empty status column matches. The label key is
     * the text "11" and is matched by the label with id 11.
     */
    private val rows = listOf(
        AggregationInfoResponse(status = 4, value = 2),
        AggregationInfoResponse(status = null, value = 1),
        AggregationInfoResponse(priority = "critical", value = 5),
        AggregationInfoResponse(stage = 9, value = 3),
        AggregationInfoResponse(label = "11", value = 6),
        AggregationInfoResponse(executor = 21, value = 7),
    )

    /**
     * Returns only the value of the row that findMatch picks.
     */
    private fun count(column: app.ui.adapters.ValueSource<*>) = AggregationInfoFinder.findMatch(rows, column).value

    @Test
    fun findsTheRowOfEachKindOfColumn() {
        assertEquals(2, count(TaskStatusModel(4, "Doing", null, 1, null, null)))
        // EmptyStatusModel takes the row whose status is null, count 1.
        assertEquals(1, count(EmptyStatusModel.INSTANCE))
        assertEquals(5, count(TaskPriority.Critical))
        assertEquals(3, count(TaskStageModel(9, "Dev", position = 1, is_break = false, order_by = null, color = null, comment = null, datasource = 1)))
        // Label id 11 matches the text key "11", count 6.
        assertEquals(6, count(TaskLabelModel(11, "Bug")))
        assertEquals(7, count(EmptyExecutorModel(21)))
    }

    @Test
    fun aColumnWithoutARowOrWithoutAggregatesCountsZero() {
        // There is no low-priority row, so the count is 0 and no error is raised.
        assertEquals(0, count(TaskPriority.Low))
        // EmptyTaskItem matches none of the row kinds.
        assertEquals(0, count(EmptyTaskItem))
        // A missing aggregate list also gives 0 instead of failing.
        assertEquals(0, AggregationInfoFinder.findMatch(null, TaskPriority.Critical).value)
    }
}
