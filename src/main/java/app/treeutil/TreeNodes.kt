/*
 * Walks TreeNode subtrees from the tree view library to gather descendants, delete all children,
 * or clear highlighting on item views. The extension functions at the end call these same walks.
 */
package app.treeutil

import app.tree2.TreeItemView
import java.util.Collections
import com.unnamed.b.atv.model.TreeNode

/**
 * Adds the node, then each child's children, then recurses into each child, so nodes two or more
 * levels down end up in the list twice.
 */
fun collectDescendants(descendants: ArrayList<TreeNode>, tempNode: TreeNode) {
    descendants.add(tempNode)
    for (child in Collections.unmodifiableList(tempNode.children)) {
        descendants.addAll(Collections.unmodifiableList(child.children))
        collectDescendants(descendants, child)
    }
}
/**
 * The children are copied into a list first, because deleting while iterating the live child list
 * would disturb the loop.
 */
fun removeChildren(parentNode:TreeNode){
    val allChildren:ArrayList<TreeNode> = arrayListOf()
    for(child in Collections.unmodifiableList(parentNode.children)){
        allChildren.add(child)
    }
    allChildren.forEach {
        parentNode.deleteChild(it)
    }
}

/**
 * Only clears highlighting on collected nodes whose view holder is a TreeItemView and skips all
 * others.
 */
fun collapseAll(rootNode: TreeNode) {
    val collectedItems = arrayListOf<TreeNode>()
    collectDescendants(collectedItems, rootNode)
    collectedItems.map { treeNode -> treeNode.viewHolder }.filterIsInstance<TreeItemView<*>>()
        .forEach {
            val treeDirectoryItem = it
            treeDirectoryItem.setHighlighted(
                false
            )
        }
}

// The drawer's names for the same walks.
fun collectNodes(descendants: ArrayList<TreeNode>, tempNode: TreeNode) = collectDescendants(descendants, tempNode)

fun TreeNode.removeAllViews() = removeChildren(this)

fun TreeNode.deselectAll() = collapseAll(this)
