/*
 * A plain TreeItemView for single items, with SingleItem wrapping a ChecklistItem as its holder.
 */
package app.tree2

import android.content.Context
import app.checklist.model.ChecklistItem

class SingleNode(context: Context) : TreeItemView<TreeItemView.ItemHolder>(context) {

    data class SingleItem(override val item: ChecklistItem) : TreeItemView.ItemHolder(item)
}
