/*
 * Holds optional label add and remove ids and a view id, all defaulting to null.
 */
package app.tasklabel

data class TaskLabelUpdate(
    private val task_labels_add: Int? = null,
    private val task_labels_remove: Int? = null,
    private val view: Int? = null

)
