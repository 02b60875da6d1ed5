package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAction
import kotlinx.coroutines.launch
import app.model.status.Subtask
import app.model.status.TaskModel
import task.createTaskCreateModel
import patch.TaskPatchModel
import app.binding.TaskDetailsBinding

class TaskInfoFragment : Fragment() {
    /**
     * Must be set before any request below completes; each use asserts non-null.
     */
    private var binding: TaskDetailsBinding? = null
    private var userId: Int = 0
    private lateinit var taskViewModel: TaskViewModel
    private lateinit var detailsViewModel: TaskDetailsViewModel
    /**
     * Set from outside; subtask creation builds its request from it.
     */
    var taskModel: TaskModel? = null


    /**
     * Ends the loading state and surfaces the server message in a long toast.
     */
    private fun handleResourceError(resource: Resource<*>) {
        binding!!.progress.visibility = View.GONE
        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
    }

    internal fun getTaskResponsibleList() {
        // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            getTaskDetailsViewModel().run {
                val resource = repository.api.getTaskResponsibleList(taskId)
                if (resource.isSuccess()) {
                    val responsibles = resource.getDataOrThrow()
                    binding!!.progress.visibility = View.GONE
                    binding!!.responsibleList.setUsers(ArrayList(responsibles), userId)
                } else {
                    handleResourceError(resource)
                }
            }
        }
    }

    internal fun getTaskExecutorList() = lifecycleScope.launch {
        getTaskDetailsViewModel().run {
            val resource = repository.api.getTaskExecutorList(taskId)
            if (resource.isSuccess()) {
                val executors = resource.getDataOrThrow()
                binding!!.progress.visibility = View.GONE
                binding!!.executorList.setUsers(ArrayList(executors), userId)
            } else {
                handleResourceError(resource)
            }
        }
    }

    /**
     * Stores the created executor on the subtask object, then redraws it; a failed request changes
     * nothing on screen.
     */
    private suspend fun clickTaskMenu2(task: Subtask) {
        val resource = getTaskViewModel().createTaskExecutor(task.id)
        if (resource.isSuccess()) {
            task.taskExecutor = resource.getDataOrThrow()
            binding!!.subtaskContainer.setState(SubtaskAction.UpdateSubtask(task))
        }
    }

    private suspend fun clickTaskMenu3(task: Subtask) {
        // Loading is shown first; the clone result or the error message replaces it.
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        val resource = getTaskViewModel().repository.api.taskClone(task.id)
        if (resource.isSuccess()) {
            binding!!.subtaskContainer.setState(
                SubtaskAction.NewSubtask(resource.getDataOrThrow(), userId)
            )
        } else {
            binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
        }
    }

    private suspend fun clickTaskMenu4(task: Subtask) {
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        // Deletion is a patch setting isDeleted, and the removed entry comes from the response.
        val model = TaskPatchModel(isDeleted = true)
        val resource = getTaskViewModel().repository.api.patchTask(task.id, model)
        if (resource.isSuccess()) {
            binding!!.subtaskContainer.setState(
                SubtaskAction.RemoveSubtask(resource.getDataOrThrow())
            )
        } else {
            binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
        }
    }


    private fun createSubtask(title: String) = lifecycleScope.launch {
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        // With no taskModel nothing is sent and the container stays in Loading.
        taskModel
            ?.run {
                createTaskCreateModel(this@run, title)
            }
            ?.let { taskCreateModel ->
                val viewModel = getTaskDetailsViewModel()
                val resource =
                    viewModel.repository.api.createTask(viewModel.projectId, taskCreateModel)
                if (resource.isSuccess()) {
                    binding!!.subtaskContainer.setState(
                        SubtaskAction.NewSubtask(resource.getDataOrThrow(), userId)
                    )
                } else {
                    // Failure is reported twice: as a toast and as the container's error state.
                    handleResourceError(resource)
                    binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
                }
            }
    }

    private fun handleChecklist(it: TaskModel) = lifecycleScope.launch {
        val taskResource = getTaskDetailsViewModel().repository.api.getTaskChecklist(it.id)
        if (taskResource.isSuccess()) {
            // An empty checklist leaves the container as it was.
            if (taskResource.getDataOrThrow().isNotEmpty()) {
                binding!!.checklistContainer.setState(
                    ChecklistAction.ShowItems(taskResource.getDataOrThrow(), userId)
                )
            }
        } else {
            binding!!.checklistContainer.setState(ChecklistAction.Error(taskResource.message))
        }
    }


    private fun getTaskViewModel(): TaskViewModel {
        // Shared with the parent fragment; requireParentFragment throws if this fragment is not
        // nested.
        if (!this::taskViewModel.isInitialized) taskViewModel =
            ViewModelProvider(requireParentFragment()).get()
        return taskViewModel
    }

    private fun getTaskDetailsViewModel(): TaskDetailsViewModel {
        // Scoped to this fragment and created once on first use.
        if (!this::detailsViewModel.isInitialized) detailsViewModel =
            ViewModelProvider(this).get()
        return detailsViewModel
    }

    companion object {
        fun newInstance(): TaskInfoFragment {
            return TaskInfoFragment()
        }

    }
}
