package com.app.shtab.ui.main.tasks.details

import app.task.deadline.TaskDeadlineModel
import kotlinx.coroutines.CoroutineScope

/**
 * The deadline patch that a date's clear button starts, as a coroutine block.
 */
internal class TaskInfoFragmentPatchTaskDeadline1(
    private val fragment: TaskInfoFragment,
    private val model: TaskDeadlineModel,
    private val sortField: TaskSortField
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.patchTaskDeadline(model, sortField)
    }
}
