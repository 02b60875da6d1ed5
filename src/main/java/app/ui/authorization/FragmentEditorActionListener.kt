/*
 * Lets the keyboard Next action move focus on only when the field's validator passes. It covers
 * two registration fields and one wizard field, and the type passed at construction picks the
 * field.
 */
package app.ui.authorization

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.shtab.ui.authorization.registration.RegistrationFragment
import com.app.shtab.ui.wizard.steps.WizardFragmentStep1

// type selects which input field of the fragment this listener handles
class FragmentEditorActionListener(private val fragment: Fragment, private val type: Int) : TextView.OnEditorActionListener {

    /**
     * Returning false lets the system move focus onward, while true consumes the action. A failed
     * validation or any action other than Next therefore keeps focus in this field.
     */
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {

        // Types 0 and 1 need a RegistrationFragment and all other types need a
        // WizardFragmentStep1, or the cast throws ClassCastException.
        when (type) {
            0 -> {
                (fragment as RegistrationFragment).apply {
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        if (validateFirstName()) return false
                    }
                }
            }
            1 -> {
                (fragment as RegistrationFragment).apply {
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        if (validatePasswordLength()) return false
                    }
                }
            }
            else -> {
                (fragment as WizardFragmentStep1).apply {
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        if (validateTeamName()) return false
                    }
                }
            }
        }
        return true
    }
}
