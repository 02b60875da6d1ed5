/*
 * Shows a bottom sheet of column sorting options and reports which option the user picks. initView
 * inflates the sorting layout into the holder's secondary container and fails at once if any of
 * the nine expected option views is missing. It then gives every direct ColumnSortingView child a
 * debounced click handler that passes that view's orderField to onOrderChanged and closes the
 * sheet. The callback has to be assigned before the user taps an option for the choice to reach
 * the caller.
 */
package com.app.shtab.ui.main.tasks.board

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import app.ui.adapters.ValueSource
import org.koin.android.ext.android.inject
import v3.BaseBottomSheetDialog
import app.binding.LinearLayoutBinding
import app.binding.RootViewHolder

class ColumnSortingBottomDialog : BaseBottomSheetDialog(R.layout.dialog_column_sorting) {

    private var binding: LinearLayoutBinding? = null
    private val viewModel by inject<TaskViewModel>()
    var adapter: ValueSource<*>? = null
    /**
     * Receives the orderField of the tapped option; while it is null, a tap only closes the sheet.
     */
    var onOrderChanged: ((String) -> Unit)? = null
    override fun initView(holder: RootViewHolder) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.dialog_column_sorting,
            holder.secondary as ViewGroup, false
        )

        // The layout must contain every sorting option
        for (id in intArrayOf(
            R.id.sort_by_alphabetical,
            R.id.sort_by_date_asc,
            R.id.sort_by_date_desc,
            R.id.sort_by_deadline_asc,
            R.id.sort_by_deadline_desc,
            R.id.sort_by_priority_asc,
            R.id.sort_by_priority_desc,
            R.id.sort_by_work_time_asc,
            R.id.sort_by_work_time_desc
        )) {
            // The check runs before anything is added to the holder, so a broken layout fails with
            // the missing ID's resource name rather than later at click time.
            if (view.findViewById<ColumnSortingView>(id) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }

        // The inflated root must be a LinearLayout, otherwise this cast throws.
        binding = LinearLayoutBinding(view as LinearLayout)

        holder.secondary.addView(view)
        binding?.root?.run {
            // Only direct children are scanned, so a ColumnSortingView nested inside another group
            // gets no click handler.
            children.filterIsInstance<ColumnSortingView>().forEach { sortingView ->
                // Debounced clicks run in the view's lifecycle scope, or in a main scope without an owner
                val scope = sortingView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope()
                val ui = debounce(scope) { _: android.view.View ->
                    onOrderChanged
                        ?.invoke(sortingView.orderField)
                    // The sheet is dismissed after the callback runs, so the callback sees the
                    // dialog still attached.
                    dismiss()
                }
                sortingView.setOnClickListener { clicked -> ui(clicked) }
            }
        }
    }
}
