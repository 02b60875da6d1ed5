/*
 * Forwards a long click to treeView.f with the node and holder and returns its result as the
 * consumed flag.
 */
package app.tree

import android.view.View
import io.github.caldavex.view.treeview.TreeView

class NodeLongClickListener(
    val treeView: TreeView,
    val node: TreeNode<*>,
    val holder: TreeView.b_2
) : View.OnLongClickListener{
    override fun onLongClick(v: View?): Boolean {
        return treeView.f(node, holder)
    }
}
