/*
 * Pairs a schedule id with its run time, both nullable strings.
 */
package app.model.status

data class TaskScheduleDetail(
    val id: String?,
    val run_time: String?,
)
