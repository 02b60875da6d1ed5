package com.app.shtab.ui.main.tasks.details

/**
 * Which field of the task screen a patch changed, so that only its section is bound again. The
 * Kotlin form of TaskSortField.java (its callers use the objects by name); each prints its key.
 */
sealed class TaskSortField {
    data object Cost : TaskSortField() {
        override fun toString() = "COST"
    }

    data object Deadline : TaskSortField() {
        override fun toString() = "DEADLINE"
    }

    data object Hour : TaskSortField() {
        override fun toString() = "HOUR"
    }

    data object Minute : TaskSortField() {
        override fun toString() = "MINUTE"
    }

    data object Priority : TaskSortField() {
        override fun toString() = "PRIORITY"
    }

    data object Stage : TaskSortField() {
        override fun toString() = "STAGE"
    }

    data object Status : TaskSortField() {
        override fun toString() = "STATUS"
    }
}
