package app.task.responsible

import com.app.shtab.domain.models.users.profile.MinimumUserModel

/**
 * One responsible of a task, as the task's "responsibles" list holds it.
 */
data class TaskResponsible(
    val id: Int? = null,
    val responsible: MinimumUserModel? = null,
    val finished: Boolean? = null
) {
    /** The responsible user, under the name the responsible list reads. */
    val user: MinimumUserModel? get() = responsible
}
