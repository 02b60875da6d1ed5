package app.subtask2

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands on only the new text, as a String, once it has changed.
 */
abstract class SearchTextWatcher : TextWatcher {
    abstract fun onTextChanged(text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty())
    }
}
