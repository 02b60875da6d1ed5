package models

import com.google.gson.annotations.SerializedName
import tasks.TaskArchiveBody

/** Body of "archive all" for a column of a saved view's board: as ArchiveStatusBody, plus the view. */
class ArchiveViewBody(
    val page: String,
    val view: Int,
    @SerializedName("object_name") val objectName: String,
    @SerializedName("object_value") val objectValue: Any?,
) : TaskArchiveBody()
