package app.subtask

import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource

/**
 * Registered in the repository module beside TaskRepository over the same two data sources; no
 * screen asks for it.
 */
class SubtaskRepository(val mobileApiDataSource: MobileApiDataSource, val taskDataSource: TaskDataSource)
