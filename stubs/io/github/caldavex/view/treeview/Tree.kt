// Stand-in for the tree model of the TreeView library that the app ships as io.github.caldavex.view.treeview
// (a RecyclerView tree view, catalogue §1 and §2.A: not served by the registry). Written from its callers in
// ui/globalsearch and app/globalsearch (SearchResultHandler, ItemTreeNodeGenerator, GlobalSearchAdapter):
// a Tree whose nodes a TreeNodeGenerator creates, the children of a node being fetched through the
// generator when the node is first shown open. The node class is the library's own TreeNode, which the
// tree holds as app.tree.TreeNode.
package io.github.caldavex.view.treeview

import app.tree.TreeNode

/** Creates the nodes of a Tree: its root, and the children of a node from the data fetched for it. */
interface TreeNodeGenerator<T> {
    suspend fun fetchChildData(targetNode: TreeNode<T>): Set<T>
    fun createNode(parentNode: TreeNode<T>, currentData: T, tree: Tree<T>): TreeNode<T>
    fun createRootNode(): TreeNode<T>
}

class Tree<T> {
    lateinit var generator: TreeNodeGenerator<T>
    /** Not shown itself: its children are the tree's top level. */
    lateinit var rootNode: TreeNode<T>
        private set
    private var lastId = 0
    private val childNodes = HashMap<Int, List<TreeNode<T>>>()

    /** Ids for new nodes: 1, 2, ... (0 is left to the root). */
    fun generateId(): Int = ++lastId

    /** Creates the root through the generator, open, with no children fetched yet. */
    fun initTree() {
        rootNode = generator.createRootNode()
        rootNode.expand = true
        childNodes.clear()
    }

    /** The node's children: fetched and created through the generator the first time, then kept. */
    suspend fun getChildNodes(node: TreeNode<T>): List<TreeNode<T>> =
        childNodes[node.id] ?: generator.fetchChildData(node)
            .map { generator.createNode(node, it, this) }
            .also { childNodes[node.id] = it }
}
