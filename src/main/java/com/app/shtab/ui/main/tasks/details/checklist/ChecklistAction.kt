/*
 * The closed set of actions for the checklist: payload-free signals for loading, init, collapse
 * and expand, plus payload-carrying actions that show, add, update or remove items, report an
 * error, or add a temporary item by title.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import checklist.ChecklistItem

sealed class ChecklistAction {
    data object Loading : ChecklistAction()
    data object Init : ChecklistAction()
    data object Collapse : ChecklistAction()
    data object Expand : ChecklistAction()
    data class ShowItems(val items: List<ChecklistItem>, val userId: Int) : ChecklistAction()
    data class RemoveChecklist(val checklist: ChecklistItem) : ChecklistAction()
    data class NewChecklistItem(val checklist: ChecklistItem, val userId: Int) : ChecklistAction()
    data class UpdateChecklist(val checklist: ChecklistItem) : ChecklistAction()
    /**
     * The message is nullable, so handlers must cope with an error that has no text.
     */
    data class Error(val message: String?) : ChecklistAction()
    data class AddTemporaryItem(val title: String) : ChecklistAction()
}
