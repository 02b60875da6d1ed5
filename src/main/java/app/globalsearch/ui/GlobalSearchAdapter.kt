/*
 * Shows global search results in a tree view, filling one shared item layout with an icon, title,
 * optional subtitle and expand arrow from each node's GlobalSearchItem. The tree library calls
 * createView to inflate a row and bindView to fill it for a node. It calls getToggleView to find
 * the arrow that toggles expansion. Clicks go to onClick, which hands them to the injected
 * NodeClickListener. Child and non-child nodes share the layout but differ in arrow visibility and
 * subtitle source.
 */
package app.globalsearch.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArrowItemBinding
import app.ui.loadImage
import com.app.shtab.R
import com.app.shtab.domain.enums.ResourceType
import com.app.shtab.ui.globalsearch.GlobalSearchItem
import com.app.shtab.utils.dpToPx
import app.tree.TreeNode
import io.github.caldavex.view.treeview.TreeView
import io.github.caldavex.view.treeview.TreeNodeEventListener
import io.github.caldavex.view.treeview.TreeViewBinder
import treebinder.NodeClickListener

class GlobalSearchAdapter(private val clickListener: NodeClickListener) : TreeViewBinder<GlobalSearchItem>(),
    TreeNodeEventListener<GlobalSearchItem> {
    override fun onClick(
        node: TreeNode<GlobalSearchItem>,
        holder: TreeView.ViewHolder
    ) {
        // Forwards the node and holder unchanged, so the listener decides what a click does.
        clickListener.onNodeClick(node, holder)
    }

    fun e() {

    }

    override fun onLongClick(
        node: TreeNode<GlobalSearchItem>,
        holder: TreeView.ViewHolder
    ): Boolean {
        return true
    }

    override fun bindView(
        holder: TreeView.ViewHolder,
        node: TreeNode<GlobalSearchItem>,
        listener: TreeNodeEventListener<GlobalSearchItem>
    ) {
        val itemView = with(holder) {
            // Child rows show the arrow and use datasource_name as the subtitle, which is hidden
            // when that name is null.
            if (node.isChild) {
                with(ArrowItemBinding.bind(itemView)) {
                    with(node.data) {
                        loadImage(image as ImageView, this.icon, this.emoji, this.avatar, this.type)
                        arrow.isVisible = true
                        subtitle.isVisible = false
                        (title as TextView).text = name
                        subtitle.isVisible = datasource_name != null
                        (subtitle as TextView).text = datasource_name
                    }
                }
            } else {
                with(ArrowItemBinding.bind(itemView)) {
                    with(node.data) {
                        loadImage(image as ImageView, this.icon, this.emoji, this.avatar, this.type)
                        (title as TextView).text = name
                        arrow.isVisible = false
                        // Task results show their slug under the title, and every other type,
                        // including a null resourceType, falls back to datasource_name.
                        val subtitleText = when (resourceType) {
                            ResourceType.TASK -> {
                                slug
                            }

                            null -> datasource_name

                            else -> datasource_name
                        }
                        subtitle.isVisible = subtitleText != null
                        (subtitle as TextView).text = subtitleText
                    }
                }
            }
            itemView
        }
        with(node) {
            // Indents each row by widening the Space by 24 dp per depth level, so depth 2 gives 48
            // dp in pixels and depth 0 gives no indent.
            with(itemView.findViewById<Space>(R.id.space)) {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.width = depth * dpToPx(24)
                }
            }
            // The arrow sits at 0 degrees when collapsed and 90 when expanded, and it is set on
            // every bind so a recycled row does not keep the previous node's rotation.
            ArrowItemBinding.bind(itemView).arrow.rotation = if (expand) 90f else 0f
        }
    }

    override fun createView(
        parent: ViewGroup,
        viewType: Int
    ): ConstraintLayout {
        val inflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same layout, so view types 0 and 1 differ only in how bindView
        // fills them.
        return when (viewType) {
            0 -> ArrowItemBinding.bind(
                inflater.inflate(
                    R.layout.layout_global_search_item,
                    parent,
                    false
                )
            ).rootLayout

            else -> ArrowItemBinding.bind(
                inflater.inflate(
                    R.layout.layout_global_search_item,
                    parent,
                    false
                )
            ).rootLayout
        }
    }

    override fun getToggleView(node: TreeNode<GlobalSearchItem>, holder: TreeView.ViewHolder): View {
        return ArrowItemBinding.bind(holder.itemView).arrow
    }

    override fun getItemViewType(node: TreeNode<GlobalSearchItem>): Int {
        // Matches bindView's isChild split, with children as type 1 and all other nodes as type 0.
        return when (node.isChild) {
            true -> 1
            false -> 0
        }
    }
}
