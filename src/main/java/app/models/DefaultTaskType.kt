/*
 * The default task type of a view; only its id is publicly readable.
 */
package app.models

data class DefaultTaskType (
    private val data: ModuleWidgetData,
    private val icon: String,
    val id: Int,
    private val name: String
)
