/*
 * Shows a team as a tree node. createNodeView inflates a layout and fills it with the team's name
 * and avatar, and toggle only logs. The node uses the same container style as TreeItemView, and
 * root exposes the tree library's mNode field.
 */
package app.tree2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.logging.Logger
import com.app.shtab.R
import com.app.shtab.ui.custom.AvatarView
import com.unnamed.b.atv.model.TreeNode
import holder.TreeItemData

internal class TeamNode(context: Context) : TreeNode.BaseNodeViewHolder<Any>(context) {

    /** The team's node (the tree sets it with the holder). */
    var root: TreeNode?
        get() = mNode
        set(value) {
            mNode = value
        }

    override fun createNodeView(node: TreeNode, value: Any): View {

        // The value must be a TreeItemData.TeamCardViewTreeItem; any other type throws
        // ClassCastException.
        with(value as TreeItemData.TeamCardViewTreeItem) {

            // Inflated without a parent and returned unattached, so the tree adds it to its own
            // container.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_team_node, null, false)

            val nodeValue = view.findViewById<View>(R.id.node_value) as TextView
            val avatarView = view.findViewById<AvatarView>(R.id.avatar_view)

            with(team) {

                nodeValue.setText(name)

                // The non-null assertion throws if the layout has no avatar_view.
                avatarView!!.bindAvatar(name, color, avatar, true)
            }
            return view
        }
    }

    override fun toggle(active: Boolean) {
        // Expanding or collapsing a team changes nothing on screen; the state is only logged.
        Logger.debug("TeamHolder.toggle() active = $active")
    }

    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStyleCustom
    }
}
