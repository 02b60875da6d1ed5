/*
 * Saves a task's planned time when the user presses Next or Done in a time field, combining the
 * two inputs into minutes and patching the task with TaskSortField.Minute.
 */
package taskdetails

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.app.shtab.ui.main.tasks.details.TaskSortField
import app.task.update.TaskUpdateModel

class TaskTimeEditorActionListener(
    private val fragment: TaskInfoFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Next and Done return false, letting the default action such as moving focus still run;
        // any other action returns true and is consumed without saving.
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE,
            -> {
                view.isCursorVisible = false
                // An empty field counts as 0; 2 in inputDescription
                // and 30 in inputEstimate give an estimateTotal of 150.
                val hoursInMinutes = (fragment.binding!!.inputDescription.text.toString().toIntOrNull() ?: 0) * 60
                val minutes = fragment.binding!!.inputEstimate.text.toString().toIntOrNull() ?: 0
                fragment.patchTask(
                    TaskUpdateModel(planned_time_minutes = hoursInMinutes + minutes),
                    TaskSortField.Minute.INSTANCE
                )
                false
            }

            else -> true
        }
    }
}
