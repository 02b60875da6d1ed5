/*
 * Click handler that marks its constructor-supplied view as selected and passes that view's tag
 * (not the clicked view's) to the callback.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View

class DebouncedCurrencyClickListener(private val view: View, private val callback: (Any?) -> Unit) : (View) -> Unit {
    override fun invoke(result: View) {
        view.isSelected = true
        callback.invoke(view.tag)
    }
}
