/*
 * Serves two unrelated callbacks through one class, and the meaning of first and second depends on
 * which callback runs. As a critical section, first is a health-metrics store and second is a map
 * from log source to count. As a popup menu listener, first is the clicked column header and
 * second is the board fragment. Each menu action goes to the column's loader in the fragment's
 * lifecycle scope, and mismatched arguments throw ClassCastException at the casts.
 */
package com.app.shtab.ui.main.tasks

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.app.shtab.R
import com.app.shtab.ui.custom.boardview.BoardViewState
import com.app.shtab.ui.main.tasks.board.ColumnSortingBottomDialog
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import androidx.appcompat.widget.PopupMenu
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class ColumnMenuHandler(val first: Any, val second: Any) : PopupMenu.OnMenuItemClickListener, SynchronizationGuard.CriticalSection<Any?> {

    // Records, per log source, the number of events dropped for an invalid payload.
    override fun execute(): Any? {
        val uploader = first as ClientHealthMetricsStore
        for ((key, value) in second as Map<*, *>) {
            // Each value must be a boxed Int and is widened for the store, so a count of 3 is
            // recorded as 3L.
            val count = (value as Int).toLong()
            val reason = LogEventDropped.Reason.INVALID_PAYLOD
            uploader.recordLogEventDropped(count, reason, key as String)
        }
        return null
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val column = first as BoardViewState.ColumnHeaderClicked
        val fragment = second as ContentViewBoardFragment
        val statusId = column.column.item
        when (item.itemId) {
            R.id.task_list_archive_all -> column.column.loader.archiveColumnTasks(fragment.lifecycleScope)
            R.id.task_remove_status -> column.column.loader.removeStatusColumn(fragment.lifecycleScope)
            R.id.task_list_sort -> {
                ColumnSortingBottomDialog()
                val dialog = ColumnSortingBottomDialog()
                dialog.adapter = statusId
                dialog.onOrderChanged = { items -> column.column.loader.applySorting(fragment.lifecycleScope, items) }
                dialog.show(fragment.childFragmentManager, "sorting")
            }
        }
        // Returns true even for item ids not matched above, so every click counts as handled.
        return true
    }
}
