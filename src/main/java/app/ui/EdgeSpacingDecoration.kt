package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Add spacing to left, right, top and bottom edges
 *
 * @param sideSpacing Left and right padding of the list
 * @param verticalSpacing Value for the top and bottom padding
 * @constructor Create new instance of EdgeSpacingDecoration
 */
class EdgeSpacingDecoration(private val sideSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val top: Int
        val bottom: Int
        // The first item gets half top spacing and the last gets four times the bottom spacing.
        // With verticalSpacing 8: first 4/8, middle 8/8, last 8/32. A single-item list takes the
        // first branch.
        when (itemPosition) {
            0 -> {
                top = verticalSpacing / 2
                bottom = verticalSpacing
            }
            itemCount - 1 -> {
                top = verticalSpacing
                bottom = verticalSpacing * 4
            }
            else -> {
                top = verticalSpacing
                bottom = verticalSpacing
            }
        }

        // To add left and right space to item views
        outRect.set(sideSpacing, top, sideSpacing, bottom)
    }
}
