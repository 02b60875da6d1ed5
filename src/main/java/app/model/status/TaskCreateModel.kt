/*
 * Describes a task to create. Only name and type are required; every other field defaults to null,
 * so callers set just what they know.
 */
package app.model.status

data class TaskCreateModel(
    val id: Int? = null,
    val name: String,
    val status: Int? = null,
    val datasource: Int? = null,
    val stage: Int? = null,
    val priority: String? = null,
    val description: String? = null,
    val deadline: String? = null,
    val deadline_time: String? = null,
    val date_start: String? = null,
    val date_start_time: String? = null,
    val archived: Boolean? = null,
    val planned_time_minutes: Int? = null,
    val parent: Int? = null,
    val executor: Int? = null,
    val cost: String? = null,
    val currency_value: Int? = null,
    val subtask_position: Int? = null,
    val task_label: Int? = null,
    val type: Int
)
