package app.model.status

/**
 * A task as a connection names it: the other side of a block, or a task that may be linked. A
 * connection row shows its name as title and its slug as subtitle.
 */
data class Task2(
    val id: Int,
    val name: String?,
    val slug: String?
) {
    val title: String?
        get() = name

    val subtitle: String?
        get() = slug
}
