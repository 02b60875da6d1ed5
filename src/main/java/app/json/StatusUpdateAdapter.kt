/*
 * Uses the same one-key scheme as the stage adapter, here for {"status": value}, with the writer
 * in the companion for the combined update adapter.
 */
package app.json

import app.task.update.TaskStatusUpdate
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StatusUpdateAdapter : TypeAdapter<TaskStatusUpdate>() {

 companion object {
  fun writeStatus(out: JsonWriter, update: TaskStatusUpdate) {
   out.apply {
    serializeNulls = true
    beginObject()

    if (update.status != null)
     name("status").value(update.status)
    else
     name("status").nullValue()

    endObject()
   }
  }
 }

 override fun read(jsonReader: JsonReader): TaskStatusUpdate =
  jsonReader.run {
   beginObject()
   // A missing status key leaves this null, so {} reads back as TaskStatusUpdate(null).
   var status: String? = null

    while (hasNext()) {
     when (nextName()) {
      "status" -> status = nextStringOrNull()
     }
    }

   endObject()

   TaskStatusUpdate(status)
  }

 override fun write(out: JsonWriter, value: TaskStatusUpdate) {
  writeStatus(out, value)
 }

}
