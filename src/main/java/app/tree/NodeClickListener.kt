/*
 * Forwards a click on a node's view to treeView.a, passing the node and its holder.
 */
package app.tree

import android.view.View
import io.github.caldavex.view.treeview.TreeView

class NodeClickListener(val treeView: TreeView, val node: TreeNode<*>, val holder: TreeView.b_2) :
    View.OnClickListener{
    override fun onClick(v: View?) {
        treeView.a(node,holder)
    }
}
