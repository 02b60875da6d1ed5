/*
 * Fills the PRIORITY filter with the values returned by TaskPriority.getAll, locally.
 */
package com.app.shtab.ui.dialogs.filter

import app.task.priority.TaskPriority

internal suspend fun FilterViewModel.getPriorityList() {
    useCase.setItems(FilterType.PRIORITY, TaskPriority.getAll())
}
