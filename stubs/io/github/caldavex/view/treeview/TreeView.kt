// Stand-in for the view of the TreeView library that the app ships as io.github.caldavex.view.treeview
// (not served by the registry; see Tree.kt). Written from its callers (ui/globalsearch: ShtabTreeView,
// GlobalSearchFragment; app/globalsearch/ui/GlobalSearchAdapter): a RecyclerView that lists the open
// part of a Tree, one row per node, drawn by a TreeViewBinder; a click on a row goes to onClick (a node
// that can hold children opens or closes there), a click on the binder's toggle view opens or closes
// the node, and the events go on to the nodeEventListener.
package io.github.caldavex.view.treeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tree.TreeNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Makes the row views of a TreeView and binds nodes to them. */
abstract class TreeViewBinder<T> {
    abstract fun createView(parent: ViewGroup, viewType: Int): View
    abstract fun getItemViewType(node: TreeNode<T>): Int
    abstract fun bindView(holder: TreeView.ViewHolder, node: TreeNode<T>, listener: TreeNodeEventListener<T>)

    /** A view in the row that opens and closes the node when clicked, or null for none. */
    open fun getToggleView(node: TreeNode<T>, holder: TreeView.ViewHolder): View? = null
}

interface TreeNodeEventListener<T> {
    fun onClick(node: TreeNode<T>, holder: TreeView.ViewHolder) {}

    /** true when the long click was consumed. */
    fun onLongClick(node: TreeNode<T>, holder: TreeView.ViewHolder): Boolean = false

    fun onToggle(node: TreeNode<T>, isExpand: Boolean, holder: TreeView.ViewHolder) {}
}

open class TreeView<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr), TreeNodeEventListener<T> {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    lateinit var tree: Tree<T>
    lateinit var binder: TreeViewBinder<T>
    var nodeEventListener: TreeNodeEventListener<T> = object : TreeNodeEventListener<T> {}
    private var coroutineScope: CoroutineScope = MainScope()
    private val nodeAdapter = NodeAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = nodeAdapter
    }

    /** The scope that opening and closing nodes (which may fetch children) runs in. */
    fun bindCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /** Lists the open part of the tree again, fetching the children of open nodes not fetched yet. */
    suspend fun refresh() {
        val rows = ArrayList<TreeNode<T>>()
        suspend fun addOpen(node: TreeNode<T>) {
            for (child in tree.getChildNodes(node)) {
                rows.add(child)
                if (child.expand) addOpen(child)
            }
        }
        addOpen(tree.rootNode)
        suspendCancellableCoroutine { done -> nodeAdapter.submitList(rows) { done.resume(Unit) } }
    }

    /** Opens a closed node or closes an open one, then tells the nodeEventListener. */
    fun toggle(node: TreeNode<T>, holder: ViewHolder) {
        node.expand = !node.expand
        coroutineScope.launch {
            refresh()
            // the node's own row stays in the list as it was: bind it again for its new state
            val position = nodeAdapter.currentList.indexOfFirst { it === node }
            if (position >= 0) nodeAdapter.notifyItemChanged(position)
            nodeEventListener.onToggle(node, node.expand, holder)
        }
    }

    override fun onClick(node: TreeNode<T>, holder: ViewHolder) {
        if (node.isChild) toggle(node, holder)
        nodeEventListener.onClick(node, holder)
    }

    override fun onLongClick(node: TreeNode<T>, holder: ViewHolder): Boolean =
        nodeEventListener.onLongClick(node, holder)

    private inner class NodeAdapter : ListAdapter<TreeNode<T>, ViewHolder>(object : DiffUtil.ItemCallback<TreeNode<T>>() {
        override fun areItemsTheSame(oldItem: TreeNode<T>, newItem: TreeNode<T>) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TreeNode<T>, newItem: TreeNode<T>) = oldItem == newItem
    }) {
        override fun getItemViewType(position: Int) = binder.getItemViewType(getItem(position))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(binder.createView(parent, viewType))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val node = getItem(position)
            binder.bindView(holder, node, this@TreeView)
            holder.itemView.setOnClickListener { onClick(node, holder) }
            holder.itemView.setOnLongClickListener { onLongClick(node, holder) }
            binder.getToggleView(node, holder)?.setOnClickListener { toggle(node, holder) }
        }
    }
}
