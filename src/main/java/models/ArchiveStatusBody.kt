package models

import com.google.gson.annotations.SerializedName
import tasks.TaskArchiveBody

/** Body of "archive all" for a column of the all-in-one or my-tasks board: the column's field and value, and the page. */
class ArchiveStatusBody(
    @SerializedName("object_value") val objectValue: Any?,
    val page: String,
    @SerializedName("object_name") val objectName: String,
) : TaskArchiveBody()
