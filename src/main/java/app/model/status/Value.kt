/*
 * Holds a colored option: an id, its value and value_name, all non-null.
 */
package app.model.status

data class Value(
    val color: String,
    val id: Int,
    val value: String,
    val value_name: String
)
