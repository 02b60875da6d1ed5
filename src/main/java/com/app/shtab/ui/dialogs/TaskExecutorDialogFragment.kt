/*
 * A fragment that shows the users who can be made executors of one task, and the task's current
 * executors. A tap on a user adds them as an executor, and a tap on an executor removes them.
 * onViewCreated wires both lists and the search box, then calls loadTaskUsers, which fetches the
 * candidate users first and then the executors. Each successful add or remove calls
 * loadTaskUsers(true) to refresh both lists. All calls share taskId and the nullable binding,
 * which exists only while the view does.
 */
package com.app.shtab.ui.dialogs

import app.ui.adapters.TaskExecutorListAdapter
import app.ui.adapters.TeamMemberAdapter as TaskUserAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ExecutorListBinding
import com.app.shtab.R
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isCreated
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.ViewUtils
import tasks.TaskExecutor
import tasks.TaskExecutorCreate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.model.status.TaskModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class TaskExecutorDialogFragment(tab: Int = 0, teamId: Int = -1, taskId: Int = -1, ok: (TaskModel, Int) -> Unit = { _, _ -> }) : Fragment(R.layout.dialog_fragment_task_executor), KoinComponent {

    // The view model is scoped to the parent fragment, so this fragment must be hosted inside
    // another fragment; otherwise requireParentFragment throws on first access.
    private val taskViewModel: TaskViewModel by viewModel(ownerProducer = { requireParentFragment() })

    // This is a var because onViewCreated may replace the constructor value with the one saved in
    // the instance state.
    private var taskId: Int = taskId

    // Non-null only from onCreateView until onDestroyView; every binding!! in this class depends
    // on running inside that window.
    private var binding: ExecutorListBinding ? = null
    // Invoked only when loadTaskUsers runs with reload set to true and the executor request
    // succeeds.
    private val onChanged: () -> Unit = {
    }

    // A tap on a row here adds that user as an executor through clickTaskUser.
    private val userAdapter: TaskUserAdapter = TaskUserAdapter(clickTeamMemberListener = ::clickTaskUser)

    // A tap on a row here removes that executor through clickTaskExecutor.
    private val executorAdapter: TaskExecutorListAdapter = TaskExecutorListAdapter(::clickTaskExecutor)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExecutorListBinding.inflate(inflater, container, false)
        binding!!.apply {
            taskViewModel = this@TaskExecutorDialogFragment.taskViewModel
            // Giving the binding the view's lifecycle owner lets its layout expressions observe
            // the view model's data and stop observing when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Coroutines launched in viewLifecycleOwner.lifecycleScope are cancelled when the view is
        // destroyed, which keeps them from touching binding after this.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TASK_ID, taskId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current taskId is the fallback, so a bundle without the key leaves the constructor
        // value in place.
        savedInstanceState?.let { taskId = it.getInt(KEY_TASK_ID, taskId) }
        binding!!.rvTeamMemberList.adapter = userAdapter
        binding!!.rvTaskExecutorList.adapter = executorAdapter
        val btnSave: TextView = binding!!.btnSave
        // Debounce runs in the button's lifecycle scope, or in a main scope when the view has no owner
        val clickScope = btnSave.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        btnSave.setOnClickListener(ViewUtils.debounce(clickScope) {
        })
        binding!!.searchView.setActivated(true)
        binding!!.searchView.setQueryHint(resources.getString(R.string.hint_task_executor_name))
        // Expanding the search view shows its text field right away, and clearFocus then keeps it
        // from taking focus as soon as the view appears.
        binding!!.searchView.onActionViewExpanded()
        binding!!.searchView.clearFocus()
        binding!!.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Only the candidate-user list is filtered. Returning false leaves the event
                    // to the SearchView's default handling.
                    userAdapter.filter.filter(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            }
        )
        loadTaskUsers(false)
    }

    // The executor request starts only after the user request succeeds. It runs in its own
    // coroutine, so the user list is submitted without waiting for it.
    private fun loadTaskUsers(reload: Boolean) {
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val response:Resource<PageWrapper<MinimumUserModel>> =  taskViewModel.repository.apiDataSource.getTaskUserList("executor", taskId).apply {
                if( isError(this) || isForbidden(this) || isBadRequest(this) ) {
                    // showError also hides the progress bar, so a failed request does not leave
                    // the spinner running.
                    this.message?.let { showError(cause = it) }
                }
            }
            // A Created status is accepted here as well as Success, and either one leads to the
            // executor request.
            if( isSuccess(response) || isCreated(response) ) {
                binding!!.progressBar.visibility = View.VISIBLE
                viewLifecycleOwner.lifecycleScope.launch {
                    val execResponse: Resource<List<TaskExecutor>> = taskViewModel.repository.apiDataSource.getTaskExecutorList(taskId).apply {
                        if( isSuccess(this) ) {
                            if( reload ) {
                                onChanged()
                            }
                        }
                        if( isError(this) || isForbidden(this) || isBadRequest(this) ) {
                            this.message?.let { showError(cause = it) }
                        }
                    }
                    if( isSuccess(execResponse) ) {
                        // getDataOrThrow is reached only after isSuccess has passed.
                        val items: List<TaskExecutor> = getDataOrThrow(execResponse)
                        binding!!.progressBar.visibility = View.GONE
                        executorAdapter.submitList(items)
                    }
                }
                val pageResponse:PageWrapper<MinimumUserModel> = getDataOrThrow(response)
                binding!!.progressBar.visibility = View.GONE
                userAdapter.submitList(pageResponse.resultsSafe)
            }
        }
    }

    private fun showError(cause: String) {
        binding!!.progressBar.visibility = View.GONE
        Toast.makeText(context,cause, Toast.LENGTH_SHORT).show()
    }

    private fun clickTaskUser(userModel: MinimumUserModel) {
        // The request pairs this fragment's taskId with the tapped user's id.
        val request:TaskExecutorCreate = TaskExecutorCreate(taskId, userModel.id)
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val response:Resource<TaskExecutor?> = taskViewModel.repository.apiDataSource.taskExecutorCreate(request)
            if( isSuccess(response) ) {
                // On success both lists are reloaded, and reload=true makes onChanged run once the
                // new executor list arrives.
                loadTaskUsers(true)
            }
            if( isError(response) || isForbidden(response) || isBadRequest(response) ) {
                response.message?.let {
                    showError(cause = it)
                }
            }
        }
    }

    private fun clickTaskExecutor(model: TaskExecutor) {
        val executorId:Int = model.id!!
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // The delete runs through the view model rather than calling apiDataSource directly as
            // the other requests do.
            val response:Resource<String> = taskViewModel.taskExecutorDelete(taskId, executorId)
            // Either Success or No Content counts as a completed removal and triggers a reload.
            if( isSuccess(response) || isNoContent(response) ) {
                loadTaskUsers(true)
            }
            if( isError(response) || isForbidden(response) || isBadRequest(response) ) {
                response.message?.let {
                    showError(cause = it)
                }
            }
        }
    }

    private companion object {
        /**
         * The Bundle key under which onSaveInstanceState stores taskId and onViewCreated reads it
         * back.
         */
        const val KEY_TASK_ID = "taskId"
    }
}
