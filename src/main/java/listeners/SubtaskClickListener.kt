package listeners

/**
 * Tap on a card's subtask badge.
 */
interface SubtaskClickListener {
    fun onClick()
}
