/*
 * On focus change, hides the magnifier while the search is focused and marks the widget root
 * selected. It then reports the focus state to the callback.
 */
package app.subtask2

import android.view.View
import androidx.core.view.isVisible
import com.app.shtab.ui.custom.SearchWidget

class SearchFocusListener(
    private val searchWidget: SearchWidget,
    private val callback: (Boolean) -> Unit,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val ic = searchWidget.binding.magnifier
        ic.isVisible = !hasFocus
        searchWidget.binding.root.isSelected = hasFocus
        callback.invoke(hasFocus)
    }
}
