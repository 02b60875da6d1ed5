package app.model

/**
 * The "without stage" entry of the stage lists and the board's stage column of tasks that have no
 * stage; the task list asks for it as stage 0.
 */
object EmptyTaskItem : TaskItem() {
    override val id: Int get() = 0

    override fun getTitle(): String = ""

    override val value: Any? get() = 0
}
