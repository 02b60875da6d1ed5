/*
 * Converts deadline data between a flat JSON object of four string keys and the task deadline
 * model. Writing reads four properties of any StatusDescriptor. Reading starts from a
 * TaskDeadlineModel with every value null and sets each value as its key arrives, so keys may come
 * in any order and an absent key stays null.
 */
package app.json

import app.model.status.StatusDescriptor
import app.task.deadline.TaskDeadlineModel
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DeadlineAdapter : TypeAdapter<StatusDescriptor>() {

    override fun write(out: JsonWriter, deadline: StatusDescriptor) {
        out.apply {
            serializeNulls = true
            beginObject()
            name("deadline").value(deadline.subtitle)
            name("deadline_time").value(deadline.title)

            name("date_start").value(deadline.key)
            name("date_start_time").value(deadline.hint)
            endObject()
        }
    }

    /**
     * The override narrows the return type to TaskDeadlineModel, so any StatusDescriptor that was
     * written comes back as that type.
     */
    override fun read(jsonReader: JsonReader): TaskDeadlineModel {
        val model = TaskDeadlineModel(null, null, null, null)
        jsonReader.apply {
            beginObject()

            while (hasNext()) {
                when (jsonReader.nextName()) {
                   "deadline" -> model.setDeadline(nextStringOrNull())
                   "deadline_time" -> model.setDeadlineTime(nextStringOrNull())
                   "date_start_time" -> model.setDateStartTime(nextStringOrNull())
                   "date_start" -> model.setDateStart(nextStringOrNull())
                }
            }
            endObject()
        }
        return model
    }
}
