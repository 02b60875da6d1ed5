/*
 * Serves two click uses, with first, second and holder cast according to kind. Kind 0 expects a
 * deadline adapter, a date item and its row; any other kind expects a tree view, a node and its
 * view holder. Mismatched arguments make the casts throw.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.DateAdapterItem
import app.tree.TreeNode
import com.app.shtab.ui.dialogs.filter.DeadlineAdapter as DeadlineFilterAdapter
import io.github.caldavex.view.treeview.TreeView

// kind 0 removes a deadline chip selection, any other kind forwards a tree node click
class TaggedClickListener(
    private val first: Any,
    private val second: Any,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val old = first as DeadlineFilterAdapter
                val item = second as DateAdapterItem
                val holder = holder as DeadlineFilterAdapter.DeadLineViewHolder

                // Follows the same steps as RemoveChipClickListener, but for a DateAdapterItem:
                // remove the item, report a snapshot of the selection, and reset the chip.
                old.apply {
                    selectedItems.remove(item)
                    onSelectionChanged(selectedItems.toList())
                }
                holder.binding.apply {
                    secondChip.apply {
                        isSelected = false
                        isCloseIconVisible = false
                    }
                }
            }

            else -> {
                val old = first as TreeView<Any?>
                val node = second as TreeNode<Any?>
                val holder = holder as TreeView.ViewHolder
                // The tree view toggles the node using the clicked row's holder.
                old.toggle(node, holder)
            }
        }
    }
}
