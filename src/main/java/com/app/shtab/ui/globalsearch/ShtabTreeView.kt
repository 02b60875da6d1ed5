package com.app.shtab.ui.globalsearch

import android.content.Context
import android.util.AttributeSet
import com.app.shtab.domain.enums.ViewTypeEnum
import app.tree.TreeNode
import io.github.caldavex.view.treeview.TreeView

/**
 * A tree view that expands or collapses folder rows in place and passes clicks on every other row
 * type to the node event listener.
 */
class ShtabTreeView(context: Context, attrs: AttributeSet?) :
    TreeView<GlobalSearchItem>(context, attrs, 0) {
    override fun onClick(node: TreeNode<GlobalSearchItem>, holder: TreeView.ViewHolder) {
        // Only the FOLDER type toggles, so a non-folder row that has children opens through the
        // listener instead.
        if (node.data.type == ViewTypeEnum.FOLDER) {
            toggle(node, holder)
        } else {
            nodeEventListener.onClick(node, holder)
        }
    }
}
