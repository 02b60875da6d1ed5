/*
 * Lets the user assign and remove responsible people for one task, shown as two lists: candidate
 * users, filtered by the search field, and the task's current responsibles. Tapping a user sends a
 * create request and tapping a responsible sends a delete request, both through the
 * activity-scoped TaskViewModel. After either succeeds, getTaskUserList reloads both lists. The
 * binding exists only between onCreateView and onDestroyView, and the task id is kept across
 * recreation through the saved instance state.
 */
package com.app.shtab.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.ui.adapters.TaskResponsibleListAdapter
import app.ui.adapters.TeamMemberAdapter as TaskUserListAdapter
import app.binding.TaskResponsibleBaseBinding
import app.model.status.TaskModel

import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isCreated
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import app.task.responsible.TaskResponsible
import app.task.responsible.TaskResponsibleCreate
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.setDebouncedClickListener

import org.koin.core.component.KoinComponent

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TaskResponsibleDialogFragment(tab: Int = 0, teamId: Int = -1, taskId: Int = -1, ok: (TaskModel, Int) -> Unit = { _, _ -> }, cancel: () -> Unit = {}) : Fragment(R.layout.dialog_fragment_task_responsible), KoinComponent {

    // Null outside the view's lifetime; every access uses !!, so clicks and coroutine callbacks
    // must run while the view exists.
    private var binding: TaskResponsibleBaseBinding? = null

    // A var so onViewCreated can replace the constructor value with the one saved in
    // onSaveInstanceState.
    private var taskId: Int = taskId

    private val viewModel by activityViewModel<TaskViewModel>()

    private val _changed: () -> Unit = {}
    private val _responsibleDelete: (id: Int) -> Unit = {}
    private val _responsibleCreate: (responsible: TaskResponsibleCreate) -> Unit = {}
    private val _ok2: (task: TaskModel, statusId: Int) -> Unit = ok
    private val _cancel: () -> Unit = cancel

    // Both adapters are built with the fragment and outlive view recreation; onViewCreated
    // reattaches them to the new lists.
    private val userAdapter =
        TaskUserListAdapter(clickTeamMemberListener = this::clickTaskUser)

    private val responsibleAdapter =
        TaskResponsibleListAdapter(onItemClick = this::clickTaskResponsible)

    // Pairs this task's id with the tapped user's id in a create request. On success it reloads
    // both lists with reload set to true. On an error, forbidden or bad-request result, showError
    // hides the progress bar and shows the message.
    private fun clickTaskUser(item: MinimumUserModel) {
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val request = TaskResponsibleCreate(taskId, item.id)
            val result = viewModel.taskResponsibleCreate(request)
            if (result.isSuccess()) {
                getTaskUserList(true)
            }
            if (result.isError() || result.isForbidden() || result.isBadRequest()) {
                result.message?.let { showError(it) }
            }
        }
    }

    private fun clickTaskResponsible(item: TaskResponsible) {
        // Asserted non-null because the delete request needs the responsible record's id.
        val responsibleId = item.id!!

        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.taskResponsibleDelete(taskId, responsibleId)
            // A delete counts as done on success or on a no-content result.
            if (result.isSuccess() || result.isNoContent()) {
                getTaskUserList(true)
            }
            if (result.isError() || result.isForbidden() || result.isBadRequest()) {
                result.message?.let { showError(it) }
            }
        }
    }

    // Resolves dependencies from the global Koin context.
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TaskResponsibleBaseBinding.inflate(
            inflater,
            container,
            false
        )
            .apply {
                // Exposes the view model to the layout's data binding, and the view lifecycle
                // owner lets bound data update the views.
                viewModel = this@TaskResponsibleDialogFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TASK_ID, taskId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the saved id wins; if the key is absent, the current taskId is kept as the
        // default.
        savedInstanceState?.let { taskId = it.getInt(KEY_TASK_ID, taskId) }

        binding!!.teamMemberList.adapter = userAdapter
        binding!!.responsibleList.adapter = responsibleAdapter
        binding!!.btnSave.setDebouncedClickListener {}
        binding!!.searchView.isActivated = true
        binding!!.searchView.queryHint =
            resources.getString(R.string.hint_task_responsible_name)
        // Expanding and then clearing focus leaves the search field open but unfocused when the
        // screen appears.
        binding!!.searchView.onActionViewExpanded()
        binding!!.searchView.clearFocus()
        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Nothing to do
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke re-runs the adapter's Filter on the user list; returning false
                // keeps the SearchView's default handling.
                userAdapter.filter.filter(newText)
                return false
            }

        })

        getTaskUserList()
    }

    private fun showError(message: String) {
        binding!!.progressBar.visibility = View.GONE
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Loads the candidate users with the "responsible" argument for this task. Only when that
    // succeeds or returns created, it starts a second coroutine for the responsibles list. The
    // outer coroutine does not wait for it and goes on to submit the users, so the two lists may
    // finish in either order.
    private fun getTaskUserList(reload: Boolean = false) {
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.repository.apiDataSource.getTaskUserList("responsible", taskId)
            if (result.isSuccess() || result.isCreated()) {
                binding!!.progressBar.visibility = View.VISIBLE
                viewLifecycleOwner.lifecycleScope.launch {
                    val result1 = viewModel.repository.apiDataSource.getTaskResponsibleList(taskId)
                    if (result1.isSuccess()) {
                        if (reload) {
                            _changed.invoke()
                        }
                        val responsibles = result1.getDataOrThrow()
                        binding!!.progressBar.visibility = View.GONE
                        responsibleAdapter.submitList(responsibles)
                    }
                    if (result1.isError() || result1.isForbidden() || result1.isBadRequest()) {
                        result1.message?.let { showError(it) }
                    }
                }

                // Reached only after the success-or-created check, so getDataOrThrow has data to
                // return; resultsSafe is what gets shown.
                val page = result.getDataOrThrow()
                binding!!.progressBar.visibility = View.GONE
                userAdapter.submitList(page.resultsSafe)
            }
            if (result.isError() || result.isForbidden() || result.isBadRequest()) {
                result.message?.let { showError(it) }
            }
        }
    }

    private companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onViewCreated.
         */
        const val KEY_TASK_ID = "taskId"
    }
}
