/*
 * Builds a creation request that names the given task as parent. A null task yields null, and a
 * missing datasource or type becomes 0.
 */
package app.model.status

fun createTaskCreateModel(
    model: TaskModel?, name: String
): TaskCreateModel? {
    model ?: return null
    return TaskCreateModel(
        name = name,
        datasource = model.datasource ?: 0,
        type = model.type?.id ?: 0,
        parent = model.id
    )
}
