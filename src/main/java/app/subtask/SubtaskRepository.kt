package app.subtask

import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase

/**
 * The subtasks' repository as the repository module registers it, over the database and the mobile
 * API. The task screens reach subtasks through TaskRepository, so nothing asks it for more yet.
 */
class SubtaskRepository(
    val database: AppDatabase,
    val mobileApiDataSource: MobileApiDataSource,
)
