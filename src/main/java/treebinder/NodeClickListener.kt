package treebinder

import app.tree.TreeNode
import com.app.shtab.ui.globalsearch.GlobalSearchItem
import io.github.caldavex.view.treeview.TreeView

/**
 * Told when a row of the global search tree is tapped (GlobalSearchAdapter hands its clicks on).
 */
interface NodeClickListener {
    fun onNodeClick(node: TreeNode<GlobalSearchItem>, holder: TreeView.ViewHolder?)
}
