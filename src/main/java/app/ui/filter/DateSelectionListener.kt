/*
 * Adapts a Kotlin lambda into a Material date picker's positive-button listener and passes the
 * chosen selection straight to it.
 */
package app.ui.filter

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener<S>(
    private val listener: (S) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<S> {

    override fun onPositiveButtonClick(selection: S) {
        selection.apply {
            listener(this)
        }
    }
}
