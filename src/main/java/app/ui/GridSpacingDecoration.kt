/*
 * Item decoration for a grid with the given number of columns. Horizontal insets depend on the
 * item's column, only the first row gets topSpacing, and every item gets bottomSpacing.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val columns: Int,
    private val spacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % columns

        // For example, with spacing 30 and 3 columns, column 0 gets left 10 and right 30, column 1
        // gets 20 and 20, and column 2 gets 30 and 10. columns must be nonzero, since it is a
        // divisor.
        outRect.left = (column + 1) * spacing / columns
        outRect.right = spacing - (column) * spacing / columns
        // Add top spacing only for the first row
        if (position < columns) {
            outRect.top = topSpacing
        }

        // Add spacing to the bottom of each item
        outRect.bottom = bottomSpacing
    }
}
