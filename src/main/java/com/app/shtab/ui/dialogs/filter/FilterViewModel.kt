package com.app.shtab.ui.dialogs.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.models.users.profile.EmptryResponsibleModel
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import app.ui.filter.FilterUseCase
import app.filter.items.AdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import labels.TaskLabelEmpty
import app.logging.Logger
import org.koin.core.component.KoinComponent
import app.session.SessionHolder
import stages.StageEmpty

class FilterViewModel(
    private val repository: TaskRepository,
    private val useCase: FilterUseCase,
): ViewModel(), KoinComponent {


    private val sessionHolder = SessionHolder()


    /**
     * Placeholder entries put ahead of the loaded users for the four person and tag filters. Other
     * types get none.
     */
    fun getDefaultValues(type: FilterType): List<AdapterItem<*>> {

        return when (type) {
            FilterType.EXECUTOR -> listOf(EmptyExecutorModel(0))
            FilterType.RESPONSIBLE -> listOf(EmptryResponsibleModel(0))
            FilterType.LABELS -> listOf(TaskLabelEmpty)
            FilterType.STAGE -> listOf(StageEmpty)
            else -> listOf()
        }
    }

    fun getUserList(type: FilterType, search: String?) {
        // Loads off the main thread and emits the defaults followed by the results.
        viewModelScope.launch(Dispatchers.Default) {
            val users = repository.getUserList(search, true)
            events.emit(getDefaultValues(type) + users)
        }
    }

    /**
     * No replay. A list emitted while nothing is collecting is lost, and emit waits for collectors
     * otherwise.
     */
    val events = MutableSharedFlow<Any>(onBufferOverflow = BufferOverflow.SUSPEND)

    override fun onCleared() {
        Logger.debug("on cleared")
    }

}
