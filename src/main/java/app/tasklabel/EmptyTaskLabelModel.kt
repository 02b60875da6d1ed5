package app.tasklabel

import app.model.label.LabelModel

/**
 * The "without label" entry of the label lists and the board's label column of tasks that have no
 * label; the task list asks for it as label 0.
 */
object EmptyTaskLabelModel : LabelModel() {
    override val id: Int get() = 0

    override val title: String? get() = null

    override val value: Any get() = 0
}
