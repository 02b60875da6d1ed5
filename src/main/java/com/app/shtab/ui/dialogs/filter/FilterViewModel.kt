/*
 * Loads the filter dialog's item lists in the background and supplies placeholder entries per
 * filter type. Each list getter hands a top-level loader to load. load runs that loader as an
 * extension on this view model, in viewModelScope on Dispatchers.Default, so the work stops when
 * the view model is cleared. User lists follow the same path through getUserList.
 */
package com.app.shtab.ui.dialogs.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.models.users.profile.EmptryResponsibleModel
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import app.ui.filter.FilterUseCase
import app.ui.adapters.ValueSource
import kotlinx.coroutines.Dispatchers
import app.prefs.AppPreferences
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.ui.dialogs.filter.getDateCreationList as loadDateCreationList
import com.app.shtab.ui.dialogs.filter.getDateCompletionList as loadDateCompletionList
import com.app.shtab.ui.dialogs.filter.getDeadlineList as loadDeadlineList
import com.app.shtab.ui.dialogs.filter.getLabelList as loadLabelList
import com.app.shtab.ui.dialogs.filter.getCardTypeList as loadCardTypeList
import com.app.shtab.ui.dialogs.filter.getStageList as loadStageList
import com.app.shtab.ui.dialogs.filter.getStatusList as loadStatusList
import com.app.shtab.ui.dialogs.filter.getPriorityList as loadPriorityList
import com.app.shtab.ui.dialogs.filter.getFinalizingList as loadFinalizingList
import com.app.shtab.ui.dialogs.filter.getContentList as loadContentList
import com.app.shtab.ui.dialogs.filter.getDatasourceList as loadDatasourceList
import com.app.shtab.ui.dialogs.filter.getViewTypeList as loadViewTypeList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.tasklabel.EmptyTaskLabelModel as TaskLabelEmpty
import app.logging.Logger
import org.koin.core.component.KoinComponent
import app.session.SessionHolder
import app.model.EmptyTaskItem as StageEmpty

class FilterViewModel(
    val repository: TaskRepository,
    val useCase: FilterUseCase,
): ViewModel(), KoinComponent {


    private val sessionHolder = SessionHolder()


    /**
     * EXECUTOR, RESPONSIBLE, LABELS and STAGE each start with one empty model, and every other
     * type starts with no items.
     */
    fun getDefaultValues(type: FilterType): List<ValueSource<*>> {

        return when (type) {
            FilterType.EXECUTOR -> listOf(EmptyExecutorModel(0))
            FilterType.RESPONSIBLE -> listOf(EmptryResponsibleModel(0))
            FilterType.LABELS -> listOf(TaskLabelEmpty)
            FilterType.STAGE -> listOf(StageEmpty)
            else -> listOf()
        }
    }

    /**
     * Runs the three-argument getUserList on Dispatchers.Default. This two-argument form only
     * starts that coroutine.
     */
    fun getUserList(type: FilterType, search: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            getUserList(search, true, type)
        }
    }

    /**
     * The flow has no replay or extra buffer, so emit suspends until every subscriber has taken
     * the value. A value emitted while there is no subscriber is dropped.
     */
    val events = MutableSharedFlow<Any>(onBufferOverflow = BufferOverflow.SUSPEND)

    /** The app's preferences, which name the team (project) the filters are loaded for. */
    val preferences: AppPreferences get() = ShtabSettings.preferences

    fun loadUsers(type: FilterType, search: String?) = getUserList(type, search)

    /** Each filter type's items, loaded into the use case off the main thread (the dialog's lists). */
    private fun load(block: suspend FilterViewModel.() -> Unit) {
        // Launching in viewModelScope cancels any load still running once the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) { block() }
    }

    /**
     * The loaders are imported under load* names because an unqualified call with the member's own
     * name would resolve to this member and relaunch itself.
     */
    fun getDateCreationList() = load { loadDateCreationList() }
    fun getDateCompletionList() = load { loadDateCompletionList() }
    fun getDeadlineList() = load { loadDeadlineList() }
    fun getLabelList(viewType: ViewType, type: FilterType) = load { loadLabelList(viewType, type) }
    fun getCardTypeList(query: String?, type: FilterType) = load { loadCardTypeList(query, type) }
    fun getStageList(viewType: ViewType, type: FilterType) = load { loadStageList(viewType, type) }
    fun getStatusList(viewType: ViewType, type: FilterType) = load { loadStatusList(viewType, type) }
    fun getPriorityList() = load { loadPriorityList() }
    fun getFinalizingList() = load { loadFinalizingList() }
    fun getContentList() = load { loadContentList() }
    fun getDatasourceList() = load { loadDatasourceList() }
    fun getViewTypeList() = load { loadViewTypeList() }

    /**
     * Only logs here, because ViewModel itself cancels the viewModelScope coroutines.
     */
    override fun onCleared() {
        Logger.debug("on cleared")
    }

}

/** The team (project) the filters of the current session belong to. */
internal fun AppPreferences.getProjectId(): Int = ShtabSettings.currentTeamId
