/*
 * Reacts to a pick in the data source spinner by storing the chosen source's id on the dialog
 * fragment, clearing earlier task types and loading new ones through the view model in the
 * fragment's lifecycle scope. The loaded names then fill the third spinner. The progress bar shows
 * while the load runs and hides when results arrive. The status list is refreshed at once, before
 * that load finishes.
 */
package com.app.shtab.ui.dialogs.taskcreate

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.app.shtab.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TaskCreateItemSelectedListener(val fragment: TaskCreateDialogFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position indexes dataSourceItems directly, so the spinner's adapter must list the
        // sources in this same order.
        fragment.datasourceId = fragment.dataSourceItems[position].getId()
        fragment.binding!!.llTaskType.setVisibility(View.VISIBLE)
        // Cleared before the load starts, so the new types replace the old ones instead of adding
        // to them.
        fragment.taskTypeItems.clear()
        fragment.selectedDataSource = null
        val id2 = fragment.datasourceId
        if (id2 != null) {
            val idInt = id2.toInt()
            val userId = fragment.teamId
            fragment.binding!!.progressBar.setVisibility(View.VISIBLE)
            fragment.lifecycleScope.launch {
                // Loads the task types of the chosen data source
                fragment.taskTypeItems.addAll(fragment.viewModel.getTaskTypeList(userId, idInt).data?.resultsSafe.orEmpty())
                // The loaded task types are offered in the third spinner, whose pick sets the type
                fragment.binding!!.progressBar.setVisibility(View.GONE)
                val taskTypeAdapter = ArrayAdapter(
                    fragment.requireContext(), R.layout.item_simple_spinner, fragment.taskTypeItems.map { it.name })
                taskTypeAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
                fragment.binding!!.thirdSpinner.adapter = taskTypeAdapter
            }
        }
        if (fragment.extraParam == null) {
            fragment.binding!!.llTaskType.setVisibility(View.VISIBLE)
        }
        fragment.initStatusList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
