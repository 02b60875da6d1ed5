/*
 * One module entry, with a nullable name and type and a non-null default flag.
 */
package app.model2

data class TaskModuleModel(
    val name: String?,
    val type: String?,
    val default: Boolean,
)
