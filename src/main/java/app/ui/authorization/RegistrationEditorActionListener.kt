/*
 * Handles keyboard actions for two registration password fields. Type 0 saves the entered password
 * into the view model on Next, and any other type checks the confirmation on Done.
 */
package app.ui.authorization

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.shtab.ui.authorization.registration.RegistrationFragment

// type selects which input field of the fragment this listener handles
class RegistrationEditorActionListener(private val fragment: RegistrationFragment, private val type: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                fragment.apply {
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        // On Next this stores the trimmed text and always returns false. Binding
                        // must be non-null here, or the !! throws.
                        viewModel.password = binding!!.fourthInput.text.toString().trim()
                        return false
                    }
                }
            }
            else -> {
                fragment.apply {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        if (validatePasswordConfirmation()) return false
                    }
                }
            }
        }
        // Reached for unmatched actions or a failed confirmation, and true consumes the action.
        return true
    }
}
