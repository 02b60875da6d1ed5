/*
 * Gson adapter that maps MoveSubtaskModel to and from a JSON object with the keys column and
 * prev_task.
 */
package app.subtask

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MoveSubtaskModelAdapter : TypeAdapter<MoveSubtaskModel?>() 
{
    override fun read(reader: JsonReader?): MoveSubtaskModel? 
    {
        var prevTaskId: Int? = null
        // These are the fallbacks for absent keys: column keeps the constructor default, but a
        // missing prev_task gives null rather than the constructor's 0.
        var columnId: String = "subtask_position"

        reader?.beginObject()
        while (reader?.hasNext() == true) 
        {
            // A JSON null for prev_task has to be consumed with nextNull, because nextInt fails on
            // a null token.
            when (reader.nextName()) 
            {
                "column" -> columnId = reader.nextString()
                "prev_task" -> prevTaskId = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextInt()
            }
        }
        reader?.endObject()

        return MoveSubtaskModel(
            column = columnId,
            prevTask = prevTaskId
        )
    }

    override fun write(writer: JsonWriter?, data: MoveSubtaskModel?) 
    {
        // keep null values in the output
        writer?.serializeNulls = true

        writer?.beginObject()

        writer?.name("column")?.value(data?.column)

        if (data?.prevTask == null) {
            writer?.name("prev_task")?.nullValue()
        } else {
            writer?.name("prev_task")?.value(Integer.valueOf(data.prevTask))
        }

        writer?.endObject()
    }
}
