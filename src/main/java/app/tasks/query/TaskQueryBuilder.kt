/*
 * Builds the query for a paged task list request from the current session, filter dialog and sort
 * settings. The constructor fills one ordered parameter map in a fixed sequence: the grouping
 * filter's key with the column value, view-specific scope keys, the filter dialog's parameters,
 * overrides for the specific column item, then archive, page-size and sort entries. Later puts
 * replace earlier ones with the same key, so that order decides which value wins. buildRequest
 * then adds the offset, builds the URL from the view type and team, and turns every value into a
 * string.
 */
package app.tasks.query

import app.ui.filter.FilterUseCase as FilterDialogStore
import app.model.EmptyTaskItem
import app.model.TaskStageModel as TaskStage
import app.model.status.EmptyStatusModel
import app.model.status.TaskStatusModel
import app.session.SessionHolder
import app.task.priority.TaskPriority
import app.tasklabel.EmptyTaskLabelModel
import app.tasklabel.TaskLabelModel
import app.tasks.model.SettingsStore
import app.ui.adapters.ValueSource
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.ui.main.tasks.ViewType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import usermodel.UserDetailModel

class TaskQueryBuilder(filterBy: ValueSource<*>) : KoinComponent {
    private val queryContext = SessionHolder()
    private val queryParams = LinkedHashMap<String, Any?>()
    /**
     * Read on each access, so it reflects the filter selected in the repository at that moment.
     */
    private val taskFilter: TaskFilter
        get() = queryContext.lazyRepository.value.filterFlow.value

    private val viewType: ViewType
        get() = queryContext.lazyRepository.value.viewTypeFlow.value

    init {
        val watcherRequestUseCase = inject<FilterDialogStore>()

        val taskFilter = taskFilter
        val taskFilterValue = filterBy.value
        // The raw column value goes in under the grouping key first; the type-specific branch
        // below may overwrite it.
        queryParams.put(taskFilter.type, taskFilterValue as Any)
        queryParams.put("ordering", "order")

        val viewTypeInstance = viewType
        when (viewTypeInstance) {
            is ViewType.SavedView -> {
                queryParams.put("datasource", viewTypeInstance.groupId)
                queryParams.put("views", viewTypeInstance.viewId)
            }

            is ViewType.AllInOne -> {
                queryParams.put("team", queryContext.currentTeamId)
            }

            is ViewType.MyTasks -> {
                queryParams.put(
                    "my_tasks",
                    (queryContext.lazyRepository.value.accountFlow.value as UserDetailModel).id
                )
                queryParams.put("team", queryContext.currentTeamId)
            }
        }

        val filterDialogState = watcherRequestUseCase.value.state.value
        queryParams.putAll((filterDialogState as FilterDialogState).buildQueryParams())

        // Empty placeholders map to 0 or to status__isnull=true; EmptyStatusModel also drops any
        // status key left by the dialog parameters.
        when (filterBy) {
            is TaskStatusModel -> {
                queryParams.put("status__isnull", false)
                queryParams.put("status", filterBy.boxedId)
            }

            is EmptyStatusModel -> {
                queryParams.put("status__isnull", true)
                queryParams.remove("status")
            }

            is TaskPriority -> {
                queryParams.put(this.taskFilter.type, filterBy.priority)
            }

            is EmptyTaskItem -> {
                queryParams.put(this.taskFilter.type, 0)
            }

            is TaskStage -> {
                queryParams.put(this.taskFilter.type, filterBy.idBoxed)
            }

            is EmptyExecutorModel -> {
                queryParams.put("executors", 0)
            }

            is MinimumUserModel -> {
                queryParams.put(this.taskFilter.type, filterBy.idAsInteger)
            }

            is TaskLabelModel -> {
                queryParams.put(this.taskFilter.type, filterBy.labelId)
            }

            is EmptyTaskLabelModel -> {
                queryParams.put(this.taskFilter.type, 0)
            }
        }

        // Put after the dialog parameters, so these fixed values override any of the same keys;
        // sort entries come last and win over everything.
        queryParams.put("archived", false)
        queryParams.put("limit", 10)
        queryParams.put("use_offset", 1)
        queryParams.putAll((queryContext.lazyRepository.value.sortState.value as SettingsStore).toStringMap())
    }

    fun buildRequest(pageOffset: Int): TaskRequest {
        // Replaces the previous call's offset, so the same builder can be reused for each page.
        queryParams.put("offset", pageOffset)
        val url = viewType.buildUrl(queryContext.currentTeamId)

        val entries = queryParams.entries
        val capacity = queryParams.size

        val list = ArrayList<Pair<String, String>>(capacity)
        for (entry in entries) {
            val key = entry.key
            val value = entry.value
            // toString turns a null value into the text "null".
            list.add(Pair(key, value.toString()))
        }

        return TaskRequest(url, list.toMap())
    }

    /**
     * Resolves the injected filter store from the globally started Koin instance.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
