package app.treeutil

import app.tree2.TreeItemView
import java.util.Collections
import we.a_2

/**
 * Includes tempNode itself; recursion depth equals the height below it. Nodes can appear more than
 * once.
 */
fun collectDescendants(descendants: ArrayList<a_2>, tempNode: a_2) {
    descendants.add(tempNode)
    for (child in Collections.unmodifiableList(tempNode.d)) {
        descendants.addAll(Collections.unmodifiableList(child.d))
        collectDescendants(descendants, child)
    }
}
/**
 * Copying d first keeps the loop independent of any change b makes to d.
 */
fun removeChildren(parentNode:a_2){
    val allChildren:ArrayList<a_2> = arrayListOf()
    for(child in Collections.unmodifiableList(parentNode.d)){
        allChildren.add(child)
    }
    allChildren.forEach {
        parentNode.b(it)
    }
}

/**
 * Includes rootNode; e values that aren't TreeItemView are skipped.
 */
fun collapseAll(rootNode: a_2) {
    val collectedItems = arrayListOf<a_2>()
    collectDescendants(collectedItems, rootNode)
    collectedItems.map { treeNode -> treeNode.e }.filterIsInstance<TreeItemView>()
        .forEach {
            val treeDirectoryItem = it
            treeDirectoryItem.setHighlighted(
                false
            )
        }
}
