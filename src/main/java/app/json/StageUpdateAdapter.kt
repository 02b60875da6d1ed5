/*
 * Reads and writes a stage update as the one-key object {"stage": value}; the writer sits in the
 * companion so the combined update adapter can call it without an instance.
 */
package app.json

import app.task.update.TaskStageUpdate
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StageUpdateAdapter : TypeAdapter<TaskStageUpdate>() {

 companion object {

     fun writeStage(out: JsonWriter, update: TaskStageUpdate) {
         out.apply {
             serializeNulls = true
             beginObject()

             // With serializeNulls on, a null stage still writes "stage": null instead of dropping
             // the key, which keeps the one-key shape the combined adapter checks for.
             if (update.stage != null)
                 name("stage").value(update.stage)
             else
                 name("stage").nullValue()

             endObject()
         }
     }
 }

 override fun read(jsonReader: JsonReader): TaskStageUpdate =
  jsonReader.run {
   beginObject()
   var stage: String? = null

    while (hasNext()) {
     when (nextName()) {
      "stage" -> stage = nextStringOrNull()
     }
    }

   endObject()

   TaskStageUpdate(stage)
  }

 override fun write(out: JsonWriter, value: TaskStageUpdate) {
     writeStage(out, value)
 }

}
