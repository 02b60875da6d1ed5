package app.tasklabel

data class TaskLabelModel(
    override val id: Int,
    val name: String? = null,
    val color: String? = null,
    private val team: Int? = null,
    private val view: String? = null,
): ChecklistState() {
    /**
     * Null whenever no name was given.
     */
    override val title: String?
        get() = name
    override val value: Any
        get() = id
    val labelId: Int?
        get() = id
}
