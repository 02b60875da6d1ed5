package com.app.shtab.ui.main.tasks.details

import app.model.status.TaskModel
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

sealed class TaskInfoState {
    data object InitialState : TaskInfoState() {
        /**
         * Logs as "Initial" instead of the data object's default name.
         */
        override fun toString(): String {
            return "Initial"
        }
    }
    data class SuccessResult(val items: List<BaseCustomField>) : TaskInfoState()

    /** The states of one load of the task: asked, answered (the task) or failed (the exception, or null for an error answer). */
    data object LoadingState : TaskInfoState()
    data class LoadedState(val task: TaskModel) : TaskInfoState()
    data class ErrorState(val error: Throwable?) : TaskInfoState()
}
