/*
 * Sealed set of checklist actions. Data cases carry subtasks for showing, adding, updating or
 * removing, or an error message that may be null. Singleton cases mark loading, expanding,
 * collapsing and the initial state, so callers can match every case with when.
 */
package com.app.shtab.ui.main.tasks.details

import app.model.status.Subtask

sealed class ChecklistAction {
    /**
     * ShowItems carries the whole list of subtasks together with a user id.
     */
    data class ShowItems(val items: List<Subtask>, val userId: Int) : ChecklistAction()
    data class NewSubtask(val taskModel: Subtask, val userId: Int) : ChecklistAction()
    data class UpdateSubtask(val taskModel: Subtask) : ChecklistAction()
    data class RemoveSubtask(val taskModel: Subtask) : ChecklistAction()
    data class Error(val message: String?) : ChecklistAction()
    /**
     * Each singleton's toString returns just its bare name.
     */
    data object Loading : ChecklistAction() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object Expand : ChecklistAction() {
        override fun toString(): String {
            return "Expand"
        }
    }

    data object Collapse : ChecklistAction() {
        override fun toString(): String {
            return "Collapse"
        }
    }

    data object Init : ChecklistAction() {
        override fun toString(): String {
            return "Init"
        }
    }
}

/** The subtask rows' click handlers, under the names the subtask adapter uses. */
typealias SetDebouncedClickListener1 = BindDebouncedClickListener1
typealias SetDebouncedClickListener2 = BindDebouncedClickListener2
