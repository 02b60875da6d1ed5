package app.selector

import com.app.shtab.ui.main.selector.SelectorResult

/**
 * Receives what was picked in a selector tab: the tabs hand it to their parent, the selector dialog.
 */
interface ResultCallback {
    fun onResultSelected(result: SelectorResult)
}
