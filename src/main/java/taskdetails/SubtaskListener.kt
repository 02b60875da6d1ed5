package taskdetails

/**
 * The title of a new subtask, confirmed in the subtask section's input (the input reports it as
 * a name entered).
 */
interface SubtaskListener {
    fun onTitleConfirmed(title: String)

    fun onNameEntered(name: String) = onTitleConfirmed(name)
}
