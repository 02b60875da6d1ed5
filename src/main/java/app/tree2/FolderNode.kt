/*
 * Shows folder items with TreeItemView's row and animates dividerTop when the tree toggles the
 * node.
 */
package app.tree2

import android.content.Context
import app.checklist.model.ChecklistItem

internal class FolderNode(context: Context) : TreeItemView<FolderNode.FolderItem>(context) {

    override fun toggle(active: Boolean) {
        // Returns quietly if createNodeView has not yet built the binding.
        with(binding ?: return) {
            // Rotates to 90 degrees when active and back to 0 otherwise, over 200 ms.
            dividerTop.animate()
                .rotation(if (active) 90f else 0f)
                .setDuration(200)
                .start()
        }
    }

    data class FolderItem(override val item: ChecklistItem) : TreeItemView.ItemHolder(item)
}
