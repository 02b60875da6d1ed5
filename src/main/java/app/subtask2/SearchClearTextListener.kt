/*
 * On each text change, shows the clear button only for non-blank text, then passes the text to the
 * widget's search callback when one is set.
 */
package app.subtask2

import androidx.core.view.isVisible
import com.app.shtab.ui.custom.SearchWidget

class SearchClearTextListener(private val searchWidget: SearchWidget) :
    SearchTextWatcher() {

    override fun onTextChanged(text: String) {
        val clear = searchWidget.binding.ivClearInput
        clear.isVisible = !text.isBlank()
        searchWidget.searchCallback?.invoke(text)
    }
}
