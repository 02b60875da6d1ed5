/*
 * Like the single-fragment handler, this routes an editor action by an integer kind, but covers
 * more screens and takes its target as Any. Kinds 0 to 3 validate password or email fields on
 * login, change-password, restore and registration screens. Kind 4 combines two fields into one
 * estimate and patches the task. Every other kind, negative ones included, is handed to a
 * checklist handler. A false return lets the default keyboard action go ahead, and true consumes
 * it.
 */
package editoractions

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.app.shtab.ui.authorization.login.LoginFragment
import com.app.shtab.ui.authorization.password.ChangePasswordFragment
import com.app.shtab.ui.authorization.password.RestoreAccountFragment
import com.app.shtab.ui.authorization.registration.RegistrationFragment
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.app.shtab.ui.main.tasks.details.TaskSortField
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistContainerView

import app.task.update.TaskUpdateModel

/**
 * target is cast per kind, so a target that does not match kind throws ClassCastException when the
 * action arrives.
 */
class MultiFragmentEditorActionHandler(private val kind: Int, private val target: Any) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when(kind){
            0 ->{
                return if(actionId == EditorInfo.IME_ACTION_DONE)
                    if((target as LoginFragment).validatePassword())
                        false
                    else true
                else true
            }
            // This kind ignores actionId, so every action hides the mismatch error and always
            // returns false. The default action is never blocked.
            1 ->{
                (target as ChangePasswordFragment).binding!!.notEqualPasswordError.visibility = View.GONE
                return false
            }
            2 ->{
                // A valid email on NEXT returns false so focus advances. Invalid input or any
                // other action returns true.
                return if(actionId == EditorInfo.IME_ACTION_NEXT)
                    if((target as RestoreAccountFragment).validateEmail())
                        false
                    else true
                else true
            }
            3 ->{
                return if(actionId == EditorInfo.IME_ACTION_NEXT)
                    if((target as RegistrationFragment).validateEmail())
                        false
                    else true
                else true
            }
            4 ->{
                return if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.isCursorVisible = false
                    // Worked example: inputDescription "2" and inputEstimate "30" give 2 * 60 + 30
                    // = 150. Empty or non-numeric text counts as 0.
                    val estimate = ((target as TaskInfoFragment).binding!!.inputDescription.text.toString().toIntOrNull() ?: 0) * 60 + (target.binding!!.inputEstimate.text.toString().toIntOrNull() ?: 0)
                    // target is already smart-cast by the cast above. The estimate is sent in
                    // minutes with the Hour sort field.
                    target.patchTask(update = TaskUpdateModel(estimate = estimate), sortField = TaskSortField.Hour.INSTANCE)
                    false
                } else
                    true
            }
            else -> {
                // A new ChecklistEditorActionHandler is built on each event, and its result is
                // returned unchanged.
                return ChecklistEditorActionHandler(target as ChecklistContainerView).onEditorAction(v, actionId, event)
            }
        }
    }
}
