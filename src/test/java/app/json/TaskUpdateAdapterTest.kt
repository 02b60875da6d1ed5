/*
 * Checks how TaskUpdateAdapter maps each TaskUpdate subtype to its PATCH body and picks the
 * subtype back from the keys present.
 */
package app.json

import app.task.update.TaskStageUpdate
import app.task.update.TaskStatusUpdate
import app.task.update.TaskUpdate
import app.task.update.TaskUpdateModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PATCH body of a task edit: its shape follows the TaskUpdate subtype. */
class TaskUpdateAdapterTest {
    /**
     * The adapter is registered on the base type only.
     */
    private val gson = GsonBuilder().registerTypeAdapter(TaskUpdate::class.java, TaskUpdateAdapter()).create()

    /**
     * Passing the base type makes Gson use the registered adapter instead of writing the subclass
     * reflectively.
     */
    private fun write(update: TaskUpdate) = gson.toJson(update, TaskUpdate::class.java)

    @Test
    fun writesStageAndStatusAloneAndANullAsNull() {
        assertEquals("""{"stage":"12"}""", write(TaskStageUpdate("12")))
        // A null stage is still written as an explicit null and not left out.
        assertEquals("""{"stage":null}""", write(TaskStageUpdate(null)))
        assertEquals("""{"status":null}""", write(TaskStatusUpdate(null)))
    }

    @Test
    fun writesOnlyTheFieldsSetOnAnUpdateModel() {
        // deadline is set after construction and must still be written; every field left unset
        // must stay out of the body.
        val model = TaskUpdateModel(priority = "low", archived = true).apply { deadline = "2024-05-10" }
        assertEquals("""{"priority":"low","archived":true,"deadline":"2024-05-10"}""", write(model))
    }

    @Test
    fun readsTheSubtypeFromTheShape() {
        // A body holding only stage reads back as a TaskStageUpdate, and one holding only status
        // as a TaskStatusUpdate.
        assertEquals(TaskStageUpdate("12"), gson.fromJson("""{"stage":"12"}""", TaskUpdate::class.java))
        assertEquals(TaskStatusUpdate("3"), gson.fromJson("""{"status":"3"}""", TaskUpdate::class.java))
        // With both keys present, neither single-field subtype fits, so the body reads back as a
        // TaskUpdateModel.
        assertEquals(
            TaskUpdateModel(stage = "12", status = "3"),
            gson.fromJson("""{"stage":"12","status":"3"}""", TaskUpdate::class.java)
        )
    }
}
