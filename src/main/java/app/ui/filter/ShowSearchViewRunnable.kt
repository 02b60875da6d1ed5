/*
 * Sets the given SearchView visible when run.
 */
package app.ui.filter

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible

class ShowSearchViewRunnable(
    private val searchView: SearchView
) : Runnable {

    override fun run() {
        searchView.isVisible = true
    }

}
