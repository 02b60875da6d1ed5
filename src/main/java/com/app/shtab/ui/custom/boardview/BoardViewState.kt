/*
 * Defines the states a board view can report: the initial state, a loaded column, and user events
 * on tasks, menu items and column headers. Task events carry the subtask together with its column
 * binding and adapter.
 */
package com.app.shtab.ui.custom.boardview

import app.ui.adapters.ColumnData
import android.view.MenuItem
import android.view.View
import com.app.shtab.ui.main.tasks.adapters.BoardItemAdapter
import app.binding.BoardColumnModel
import app.model.status.Subtask

sealed class BoardViewState {
    data object Initial : BoardViewState()
    class ColumnLoaded(val columnData: ColumnData) : BoardViewState()
    /**
     * Bundles what applying a task action uses: the action, the subtask, its column binding and
     * the adapter showing it.
     */
    class TaskActionRequested(
        val binding: BoardColumnModel,
        val action: BoardItemAdapter.TaskAction,
        val task: Subtask,
        val adapter: BoardItemAdapter
    ) : BoardViewState()
    class TaskSelected(val task: Subtask) : BoardViewState()
    class MenuItemSelected(
        val menuItem: MenuItem,
        val binding: BoardColumnModel,
        val task: Subtask,
        val adapter: BoardItemAdapter
    ) : BoardViewState()
    class ColumnHeaderClicked(val view: View?, val column: ColumnData) : BoardViewState()
}
