/*
 * Holds an id, an assigned user and a finished flag, all optional.
 */
package tasks

import com.app.shtab.domain.models.users.profile.MinimumUserModel

data class TaskExecutor(
    val id: Int? = null,
    val executor: MinimumUserModel? = null,
    val finished: Boolean? = null
)
