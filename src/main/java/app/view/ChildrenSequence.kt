package app.view

import android.view.View
import android.view.ViewGroup

/**
 * The child views of a group, in order.
 */
class ChildrenSequence(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map(group::getChildAt).iterator()
}
