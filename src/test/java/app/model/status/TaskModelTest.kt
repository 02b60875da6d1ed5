/*
 * Checks the subtask create model built from a parent task, and the executor check on TaskModel.
 * Tasks are parsed from JSON, so any field left out keeps its default.
 */
package app.model.status

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskModelTest {
    private fun task(json: String) = Gson().fromJson(json, TaskModel::class.java)

    @Test
    fun subtaskCreateModelTakesParentDatasourceAndType() {
        // Without a parent task there is nothing to build from, so the result is null.
        assertNull(createTaskCreateModel(null, "child"))
        // Datasource 4 and type id 2 are copied from the parent, and parent is set to the parent's
        // id, 10.
        assertEquals(
            TaskCreateModel(name = "child", datasource = 4, type = 2, parent = 10),
            createTaskCreateModel(task("""{"id":10,"datasource":4,"type":{"id":2}}"""), "child")
        )
        // A parent with no datasource and no type gives 0 for both.
        assertEquals(
            TaskCreateModel(name = "child", datasource = 0, type = 0, parent = 10),
            createTaskCreateModel(task("""{"id":10}"""), "child")
        )
    }

    @Test
    fun hasExecutorWithIdMatchesAnExecutorsUser() {
        // Each executor entry has its own id and a nested executor user; only the nested user's id
        // counts.
        val model = task("""{"id":1,"executors":[{"id":5,"executor":null},{"id":6,"executor":{"id":42}}]}""")
        assertTrue(model.hasExecutorWithId(42))
        // 5 is an entry's own id, not a user's id, so it does not match.
        assertFalse(model.hasExecutorWithId(5))
        // A task without executors has no match.
        assertFalse(task("""{"id":1}""").hasExecutorWithId(42))
    }
}
