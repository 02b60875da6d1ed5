/*
 * Turns the filter dialog's search text into the SEARCH selection of its filter state as the user
 * types.
 */
package app.ui.filter

import androidx.appcompat.widget.SearchView
import app.ui.adapters.SearchItem
import com.app.shtab.ui.dialogs.filter.FilterType
import com.app.shtab.ui.dialogs.filter.FiltersDialogFragment

class FiltersSearchListener(
    private val fragment: FiltersDialogFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.apply {
            // Blank text, including text of only spaces, clears the SEARCH filter. Any other text
            // replaces it with one SearchItem holding the raw text, so " ab" keeps its space.
            if (newText.isBlank()) {
                filterState.setSelected(FilterType.SEARCH, emptyList())
            } else {
                filterState.setSelected(FilterType.SEARCH, listOf(SearchItem(newText)))
            }
        }
        return false
    }
}
