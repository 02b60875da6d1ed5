/*
 * Serializes any TaskUpdate by its runtime subtype and reads one back by inspecting the JSON
 * shape. Stage and status updates go through the single-key adapters and their companion writers.
 * TaskUpdateModel, and every other shape on read, goes through a private default Gson.
 */
package app.json

import app.task.update.TaskStageUpdate
import app.task.update.TaskStatusUpdate
import app.task.update.TaskUpdate
import app.task.update.TaskUpdateModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TaskUpdateAdapter : TypeAdapter<TaskUpdate>() {

    private val stageAdapter = StageUpdateAdapter()
    private val statusAdapter = StatusUpdateAdapter()
    /**
     * A default Gson with no adapters registered maps TaskUpdateModel reflectively and never calls
     * back into this adapter.
     */
    private val polymorphicAdapter = Gson()

    override fun write(out: JsonWriter, update: TaskUpdate) {
        when (update) {
            is TaskStageUpdate -> StageUpdateAdapter.writeStage(out, update)
            is TaskStatusUpdate -> StatusUpdateAdapter.writeStatus(out, update)
            is TaskUpdateModel -> polymorphicAdapter.toJson(update, TaskUpdateModel::class.java, out)
            else -> return
        }
    }

    /**
     * The shape tells the subtype back: a lone "stage" or "status" key, else a TaskUpdateModel.
     */
    override fun read(jsonReader: JsonReader): TaskUpdate {
        // The value is parsed into a tree first so its keys can be counted before choosing. For
        // example, {"stage":"done","status":"open"} has two keys and goes to TaskUpdateModel. A
        // non-object value makes asJsonObject throw IllegalStateException.
        val json = JsonParser.parseReader(jsonReader).asJsonObject
        return when {
            json.size() == 1 && json.has("stage") -> stageAdapter.fromJsonTree(json)
            json.size() == 1 && json.has("status") -> statusAdapter.fromJsonTree(json)
            else -> polymorphicAdapter.fromJson(json, TaskUpdateModel::class.java)
        }
    }
}
