package app.json

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/** The next string, or null where the JSON holds null (as write() gives with serializeNulls). */
internal fun JsonReader.nextStringOrNull(): String? = if (peek() == JsonToken.NULL) { nextNull(); null } else nextString()
