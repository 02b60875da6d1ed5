/*
 * Builds, as a Flow, the list of tab values for one task filter kind, chosen by TaskFilter in
 * loadTabs. Statuses, stages and labels come from task repository flows, executors from the team
 * repository, and priorities from a one-shot list. Each list is narrowed by what is selected in
 * the params' filterDialogState, or for priorities and labels by filtersFor over that state and
 * the session filter value. With nothing selected, the full list is shown, led by a catch-all
 * entry everywhere but priorities. A failed resource goes to errorCallback and maps to an empty
 * list, so the flow keeps emitting.
 */
package com.app.shtab.ui.main.tasks

import app.ui.adapters.ValueSource
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.Resource
import com.app.shtab.domain.dataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.domain.models.users.profile.UserModel
import com.app.shtab.ui.dialogs.filter.FilterType
import app.ui.filter.filtersFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.tasklabel.EmptyTaskLabelModel as AllLabels
import app.model.label.LabelModel as TaskLabel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.task.priority.TaskPriority
import app.tasks.query.BaseParams
import app.model.EmptyTaskItem as AllStages
import app.model.TaskItem
import app.model.status.BaseStatusModel
import app.model.status.EmptyStatusModel
import app.model.status.TaskStatusModel

/**
 * errorCallback receives each failed resource from any repository branch; it is called inside the
 * flow's map, so it runs in whatever context collects the returned flow.
 */
class TaskLoaderImp(
    private val errorCallback: (Resource<*>?) -> Unit
) : KoinComponent {

    /**
     * Both repositories are resolved lazily from Koin on first access, so Koin must be started
     * before loadTabs is called, since the repository calls happen while loadTabs runs.
     */
    private val taskRepository by inject<TaskRepository>()
    private val teamRepository by inject<TeamRepository>()

    /**
     * Only filterFlow.value is read here, as a snapshot: once when the priority list is built, and
     * again on each label emission; a change to it alone does not re-emit anything.
     */
    private val sessionStore by injectSession()

    /**
     * The element type differs per branch (status models, priorities, task items, users, labels),
     * so callers see them only as ValueSource and must not assume a single model type.
     */
    fun loadTabs(baseParams: BaseParams, taskFilter: TaskFilter): Flow<List<ValueSource<*>>> =
        with(baseParams) {
            when (taskFilter) {
                TaskFilter.TASK_STATUS -> taskRepository.filters(
                    team,
                    viewType
                ).map { resource ->
                    if (!resource.isSuccess) {
                        errorCallback.invoke(resource)
                        return@map emptyList<BaseStatusModel>()
                    }
                    // Like the stage, executor and label branches, this one emits an empty list
                    // after reporting a failed resource.
                    val statuses = resource.dataOrThrow
                    val finalList = mutableListOf<BaseStatusModel>()
                    // Example: statuses with ids 1, 2 and 3 and one selected status with id 2 give
                    // just that status; with nothing selected the result is EmptyStatusModel
                    // followed by all three. Every selected STATUS entry must be a
                    // TaskStatusModel, or the cast throws inside the map.
                    if (filterDialogState.getSelected(FilterType.STATUS).isNotEmpty()) {
                        val selectedIds = filterDialogState.getSelected(FilterType.STATUS)
                            .map { dto -> (dto as TaskStatusModel).id }
                        finalList.addAll(
                            statuses.filter {
                                selectedIds.contains(it.id)
                            }.toList()
                        )
                    } else {
                        finalList.addAll(
                            listOf(
                                EmptyStatusModel.INSTANCE,
                                *statuses.toTypedArray()
                            )
                        )
                    }
                    finalList
                }
                // flowOf receives a list built right away, while loadTabs runs, so the selection
                // and session filter are read once; the flow emits that single list and has no
                // error path.
                TaskFilter.TASK_PRIORITY -> flowOf(
                    mutableListOf<TaskPriority>().apply {
                        val list = filtersFor(
                            filterDialogState,
                            sessionStore.filterFlow.value
                        ).map { it as TaskPriority }
                        // An empty selection yields every priority from TaskPriority.getAll;
                        // otherwise only the selected entries, each cast to TaskPriority, with no
                        // catch-all entry in front.
                        when (list.isEmpty()) {
                            true -> addAll(TaskPriority.getAll())
                            else -> addAll(list)
                        }
                    }
                )
                TaskFilter.TASK_STAGE -> taskRepository.stages(
                    team,
                    viewType
                ).map { resource ->
                    when (resource.isSuccess) {
                        true -> {
                            mutableListOf<TaskItem>()
                                .apply {
                                    // Selected dto values are compared with each item's idBoxed
                                    // through contains, so they match only when equal as objects;
                                    // AllStages is dropped whenever any stage is selected.
                                    if (filterDialogState.getSelected(FilterType.STAGE).isNotEmpty()) {
                                        val selectedValues = filterDialogState.getSelected(FilterType.STAGE)
                                            .map { dto -> dto.value }
                                        addAll(
                                            resource.dataOrThrow.resultsSafe.filter {
                                                selectedValues.contains(it.idBoxed)
                                            }
                                        )
                                    } else {
                                        add(AllStages)
                                        addAll(resource.dataOrThrow.resultsSafe)
                                    }
                                }
                        }
                        false -> {
                            // Errors are reported per emission, so a repository flow that emits
                            // several failures calls errorCallback once for each.
                            errorCallback.invoke(resource)
                            emptyList()
                        }
                    }
                }
                TaskFilter.TASK_EXECUTOR -> teamRepository.listUserAll(team)
                    .map { resource ->
                        when (resource.isSuccess) {
                            true -> {
                                val users = resource.dataOrThrow
                                // The empty executor entry always comes first and is never filtered out
                                val executors = mutableListOf<UserModel>(EmptyExecutorModel(0))
                                // Selected dto values are matched against user ids; with users 5
                                // and 7 and only 7 selected, the list is the empty executor
                                // followed by user 7.
                                if (filterDialogState.getSelected(FilterType.EXECUTOR).isNotEmpty()) {
                                    val selectedValues = filterDialogState.getSelected(FilterType.EXECUTOR)
                                        .map { dto -> dto.value }
                                    executors.addAll(
                                        users.filter {
                                            selectedValues.contains(it.id)
                                        }.toList()
                                    )
                                } else {
                                    executors.addAll(users)
                                }
                                mutableListOf<UserModel>().apply {
                                    addAll(executors)
                                }
                            }
                            false -> {
                                errorCallback.invoke(resource)
                                emptyList()
                            }
                        }
                    }
                TaskFilter.TASK_LABEL -> taskRepository.labels(
                    team,
                    viewType
                ).map { resource ->
                    when (resource.isSuccess) {
                        true -> {
                            // AllLabels is added before the filter runs, so when a selection
                            // exists it stays only if its own value is among the selected values,
                            // unlike the executor entry, which is kept in every case.
                            val labels = mutableListOf<TaskLabel>().apply {
                                add(AllLabels)
                                addAll(resource.dataOrThrow)
                            }
                            mutableListOf<TaskLabel>().apply {
                                // The label selection comes from filtersFor over the dialog state
                                // and the session filter value current when this resource arrives;
                                // it is computed once for the check and again for the values.
                                if (filtersFor(filterDialogState, sessionStore.filterFlow.value).isNotEmpty()) {
                                    val selectedValues = filtersFor(
                                        filterDialogState,
                                        sessionStore.filterFlow.value
                                    ).map { dto -> dto.value }
                                    addAll(
                                        labels.filter {
                                            selectedValues.contains(it.value)
                                        }.toList()
                                    )
                                } else {
                                    addAll(labels)
                                }
                            }
                        }
                        false -> {
                            errorCallback.invoke(resource)
                            emptyList()
                        }
                    }
                }
            }
        }
}
