/*
 * Checks that DeadlineAdapter writes the four keys of a TaskDeadlineModel in a fixed order, nulls
 * included, and reads them back in any order.
 */
package app.json

import app.task.deadline.TaskDeadlineModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class DeadlineAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(TaskDeadlineModel::class.java, DeadlineAdapter()).create()

    @Test
    fun writesTheFourKeysNullsIncluded() {
        // The constructor order is date_start, date_start_time, deadline, deadline_time, so
        // date_start_time is the null one here.
        val model = TaskDeadlineModel("2024-05-01", null, "2024-05-10", "18:00:00")
        // The builder's default leaves null fields out, yet date_start_time must still appear as
        // null.
        assertEquals(
            """{"deadline":"2024-05-10","deadline_time":"18:00:00","date_start":"2024-05-01","date_start_time":null}""",
            gson.toJson(model, TaskDeadlineModel::class.java)
        )
    }

    @Test
    fun readsTheFourKeysBack() {
        // The keys come in a different order from the written one; the reader must still place
        // each value by its key.
        val json = """{"date_start_time":"09:00:00","deadline":"2024-05-10","date_start":"2024-05-01","deadline_time":"18:00:00"}"""
        assertEquals(
            TaskDeadlineModel("2024-05-01", "09:00:00", "2024-05-10", "18:00:00"),
            gson.fromJson(json, TaskDeadlineModel::class.java)
        )
    }
}
