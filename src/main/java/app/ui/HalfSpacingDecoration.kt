package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Add half spacing to the top, between the elements and half spacing to the bottom
 * @param halfSpacing Will define half of the spacing between the elements
 * @constructor Create new instance of HalfSpacingDecoration
 */
class HalfSpacingDecoration(private val halfSpacing: Int) : RecyclerView.ItemDecoration() {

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
        // Neighbouring items each add halfSpacing / 2, so the gap between them is about
        // halfSpacing, while the list ends get the full value. With 10: first 10/5, middle 5/5,
        // last 5/10.
        when (itemPosition) {
            0 -> {
                top = halfSpacing
                bottom = halfSpacing / 2
            }
            itemCount-1 -> {
                top = halfSpacing / 2
                bottom = halfSpacing
            }
            else -> {
                top = halfSpacing / 2
                bottom = halfSpacing / 2
            }
        }

        outRect.set(0, top, 0, bottom)
    }
}
