/*
 * Routes an editor action from a text field to one of three screens, picked by the integer kind
 * given at construction: 0 checks the email on a login screen, 1 checks the passwords on a
 * change-password screen, and any other value saves a task's cost on a task details screen.
 * Returning false lets the keyboard's default action run, such as moving focus to the next field.
 * Returning true consumes the action.
 */
package editoractions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.app.shtab.ui.authorization.login.LoginFragment
import com.app.shtab.ui.authorization.password.ChangePasswordFragment
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.app.shtab.ui.main.tasks.details.TaskSortField

import app.task.update.TaskUpdateModel

/**
 * The fragment must be the type that kind expects, or the cast in onEditorAction throws
 * ClassCastException.
 */
class FragmentEditorActionHandler(private val fragment: Fragment, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when(kind){
            0 ->{
                if(actionId == EditorInfo.IME_ACTION_NEXT)
                    // A valid email on NEXT returns false so focus moves on. A failed check, or
                    // any other action, returns true and keeps focus in the field.
                    if ((fragment as LoginFragment).validateEmail())
                        false
                    else true
                else true
            }
            1 ->{
                if(actionId == EditorInfo.IME_ACTION_NEXT)
                    if((fragment as ChangePasswordFragment).validatePasswords())
                        false
                    else true
                else true
            }
            else ->{
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Both NEXT and DONE hide the cursor and send the cost before the default
                    // action runs.
                    v.isCursorVisible = false
                    // The cost is the raw text of inputTitle, not parsed. The !! throws if binding
                    // is null.
                    val updateTask = TaskUpdateModel(cost = (fragment as TaskInfoFragment).binding!!.inputTitle.text.toString())
                    // The cast on the line above smart-casts fragment, so patchTask needs no
                    // second cast.
                    fragment.patchTask(update = updateTask, sortField = TaskSortField.Cost.INSTANCE)
                    false
                } else
                    true
            }
        }
    }
}
