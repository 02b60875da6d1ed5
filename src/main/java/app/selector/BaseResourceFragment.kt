/*
 * Fragments built on this pass every SelectorResult up to their parent fragment, cast to T, and
 * the final override keeps subclasses from changing that.
 */
package app.selector

import androidx.fragment.app.Fragment
import com.app.shtab.ui.main.selector.SelectorResult

abstract class BaseResourceFragment<T : ResultCallback> : Fragment, ResultCallback {
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    final override fun onResultSelected(result: SelectorResult) {
        (parentFragment as T).onResultSelected(result)
    }
}
