package app.model.label

import app.model.status.Identifiable
import app.ui.adapters.ValueSource

/**
 * A task label as a filter item and board column (TaskLabelModel). An aggregation row names its
 * label by id, so label is the id as text.
 */
abstract class LabelModel : ValueSource<Any>, Identifiable {
    abstract override val id: Int

    abstract val title: String?

    val label: String
        get() = id.toString()

    override val type: String
        get() = "label"
}
