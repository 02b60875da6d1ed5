package com.app.shtab.ui.dialogs.taskcreate

import android.view.View
import android.widget.AdapterView
import helpers.DrawableUtils
import kotlinx.coroutines.launch

class TaskCreateItemSelectedListener(val fragment: TaskCreateDialogFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // position indexes dataSourceItems directly, so the spinner adapter must hold the same
        // items in the same order.
        fragment.datasourceId = fragment.dataSourceItems[position].id
        fragment.binding!!.llTaskType.setVisibility(0)
        // Clears task types and the selection from the previous data source before the new ones
        // load.
        fragment.taskTypeItems.clear()
        fragment.selectedDataSource = null
        val id2 = fragment.datasourceId
        if (id2 != null) {
            val idInt = id2.toInt()
            val userId = fragment.getSession().userId()
            fragment.binding!!.progressBar.setVisibility(0)
            DrawableUtils.lifecycleScope(fragment).launch {
                // Loads the task types of the chosen data source
                fragment.taskTypeItems.addAll(fragment.viewModel.getTaskTypeList(userId, idInt))
            }
        }
        if (fragment.extraParam == null) {
            fragment.binding!!.llTaskType.setVisibility(0)
        }
        // Runs right away, without waiting for the task-type load launched above to finish.
        fragment.initStatusList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
