package app.model

import app.model.status.Identifiable
import app.ui.adapters.ValueSource

/**
 * A stage as a filter item and board column (TaskStageModel): its id, the title it shows, and its
 * value under the type "stage".
 */
abstract class TaskItem : ValueSource<Any?>, Identifiable {
    abstract override val id: Int

    abstract fun getTitle(): String

    override val type: String
        get() = "stage"
}
