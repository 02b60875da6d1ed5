package s

import com.app.shtab.ui.custom.boardview.ShtabBoardView

/**
 * The order a card gets where it was dropped on a board column: halfway between its neighbours'
 * orders, a step past the one neighbour it has, or the initial order in an otherwise empty column.
 */
class OrderCalculator(private val initial: Int) {
    lateinit var boardView: ShtabBoardView
    var step: Int = 1

    operator fun invoke(column: Int, position: Int): Double {
        val adapter = boardView.getColumnAdapter(column)
        val before = adapter.getItemAt(position - 1)?.order
        val after = adapter.getItemAt(position + 1)?.order
        return when {
            before != null && after != null -> (before + after) / 2
            before != null -> before + step
            after != null -> after - step
            else -> initial.toDouble()
        }
    }
}
