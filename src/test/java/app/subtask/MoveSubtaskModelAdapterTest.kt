/*
 * Checks that MoveSubtaskModelAdapter writes the fixed column key and a null prev_task explicitly,
 * and reads prev_task back.
 */
package app.subtask

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class MoveSubtaskModelAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(MoveSubtaskModel::class.java, MoveSubtaskModelAdapter()).create()

    @Test
    fun writesPrevTaskNullAndReadsItBack() {
        val json = gson.toJson(MoveSubtaskModel(prevTask = null), MoveSubtaskModel::class.java)
        // "column" is always "subtask_position", and the null prev_task is written rather than
        // left out.
        assertEquals("""{"column":"subtask_position","prev_task":null}""", json)
        // Reading needs only prev_task; the column key may be absent.
        assertEquals(MoveSubtaskModel(prevTask = 7), gson.fromJson("""{"prev_task":7}""", MoveSubtaskModel::class.java))
    }
}
