/*
 * Forwards each query text change, with the item's filter type, to the item's listener. Nothing is
 * sent while the filter type is null, and submit is ignored.
 */
package app.ui.filter

import androidx.appcompat.widget.SearchView
import com.app.shtab.ui.dialogs.filter.FilterDialogSearchableItem

class FilterSearchListener(
    private val item: FilterDialogSearchableItem
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        item.filterType?.let {
            item.listener?.onQueryChanged(it, newText)
        }
        return false
    }
}
