package app.treeutil

import app.tree2.TreeItemView
import java.util.Collections
import com.unnamed.b.atv.model.TreeNode as a_2

/**
 * Includes tempNode itself; recursion depth equals the height below it. Nodes can appear more than
 * once.
 */
fun collectDescendants(descendants: ArrayList<a_2>, tempNode: a_2) {
    descendants.add(tempNode)
    for (child in Collections.unmodifiableList(tempNode.children)) {
        descendants.addAll(Collections.unmodifiableList(child.children))
        collectDescendants(descendants, child)
    }
}
/**
 * Copying d first keeps the loop independent of any change b makes to d.
 */
fun removeChildren(parentNode:a_2){
    val allChildren:ArrayList<a_2> = arrayListOf()
    for(child in Collections.unmodifiableList(parentNode.children)){
        allChildren.add(child)
    }
    allChildren.forEach {
        parentNode.deleteChild(it)
    }
}

/**
 * Includes rootNode; e values that aren't TreeItemView are skipped.
 */
fun collapseAll(rootNode: a_2) {
    val collectedItems = arrayListOf<a_2>()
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
fun collectNodes(descendants: ArrayList<a_2>, tempNode: a_2) = collectDescendants(descendants, tempNode)

fun a_2.removeAllViews() = removeChildren(this)

fun a_2.deselectAll() = collapseAll(this)
