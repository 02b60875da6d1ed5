package app.model.status

import com.google.gson.annotations.SerializedName

/**
 * The body of a column's sort change: which column (its filter type and value), the field to
 * order by, and the page kind (all_in_one, my_tasks or view).
 */
data class ColumnSortingBody(
    @SerializedName("object_name") val objectName: String,
    @SerializedName("object_value") val objectValue: String,
    val ordering: String,
    val page: String
)
