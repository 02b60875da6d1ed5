package com.app.shtab.ui.main.tasks.details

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
}
