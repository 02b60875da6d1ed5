/*
 * On the keyboard's Done action, passes the entered name to the container's listener, then clears
 * focus and hides the keyboard.
 */
package taskdetails

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.shtab.ui.main.tasks.details.SubtaskContainerView
import com.app.shtab.utils.hideKeyboard

class SubtaskEditorActionListener(
    private val container: SubtaskContainerView,
    private val context: Context
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Always returns false, so the default editor-action handling still runs; empty text
        // returns early without notifying or hiding the keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (container.binding.editText.text.isNullOrEmpty())
                return false
            container.binding.editText.editableText.toString()
            container.listener?.onNameEntered(container.binding.editText.text.toString())
            container.binding.textInputLayout.clearFocus()
            hideKeyboard(context, container.binding.textInputLayout)
        }
        return false
    }
}
