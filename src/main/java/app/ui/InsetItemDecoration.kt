package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Add spacing to left and right edges of the decorated children, half top spacing for the first element and half bottom spacing for the last element
 * @param spacing Spacing between the elements; left and right edges get twice this value
 * @constructor Create new instance of InsetItemDecoration
 */
class InsetItemDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val sideSpacing = spacing * 2
        val top: Int
        val bottom: Int
        // With spacing 8: sides are 16; the first item gets 4/8, middle items 8/8, the last 8/4. A
        // single-item list takes the first branch.
        when (itemPosition) {
            0 -> {
                top = spacing / 2
                bottom = spacing
            }
            itemCount-1 -> {
                top = spacing
                bottom = spacing / 2
            }
            else -> {
                top = spacing
                bottom = spacing
            }
        }

        outRect.set(sideSpacing, top, sideSpacing, bottom)
    }
}
