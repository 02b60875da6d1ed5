/*
 * Routes one click to one of several unrelated actions, chosen by the mode given at construction,
 * with target cast to the type that mode expects. Mode 0 opens the selector dialog from a page
 * fragment, 1 hands the click to a comment list listener, 2 clears a wizard input error, 3 moves a
 * calendar one page forward, 5 clears a text field, and 6 calls onEye. A target of the wrong type
 * for its mode throws ClassCastException only when clicked, not at construction.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.input.ClearTextHandler
import app.input.EyeIconHandler
import app.input.PasswordToggleHandler
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.ui.navigateToAction
import app.view.ChildrenSequence
import com.app.shtab.R
import com.app.shtab.ui.main.page.PageViewFragment
import com.app.shtab.ui.main.tasks.details.comments.CommentContainerView
import com.app.shtab.ui.wizard.steps.WizardFragmentStep1
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.extensions.CalendarViewPager

/** Dispatches a click to the handler selected by [mode]. */
class ActionClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val fragment = target as PageViewFragment
                navigateToAction(
                    findNavController(fragment),
                    ActionDirections(R.id.contentViewPageFragment_to_selectorDialogFragment),
                    null
                )
            }
            1 -> {
                val container = target as CommentContainerView
                CommentListClickListener(container).onClick(v)
            }
            2 -> {
                val step = target as WizardFragmentStep1
                step.binding!!.textInput.error = null
            }
            3 -> {
                // The pager is looked up twice, once to read currentItem and once to write it, so
                // a pager on page 4 moves to page 5.
                val calendarView = target as CalendarView
                (calendarView.findViewById<CalendarViewPager>(com.applandeo.materialcalendarview.R.id.calendarViewPager))
                    .currentItem = (calendarView.findViewById<CalendarViewPager>(com.applandeo.materialcalendarview.R.id.calendarViewPager))
                    .currentItem + 1
            }
            5 -> {
                val handler = target as ClearTextHandler
                val editText = handler.editText
                // A handler without an edit text makes the click do nothing, and the icon is not
                // refreshed either.
                if (editText != null) {
                    editText.text?.clear()
                    handler.refreshIcon()
                }
            }
            6 -> (target as EyeIconHandler).onEye()
            else -> {
                // Mode 4 and every other unlisted value land here and toggle password masking.
                val handler = target as PasswordToggleHandler
                val editText = handler.editText
                if (editText != null) {
                    // The caret end is saved before the transformation method is replaced and put
                    // back afterwards, so the caret stays where it was. selectionEnd is -1 when
                    // the field has no selection, and that case skips the restore.
                    val selectionEnd = editText.selectionEnd
                    val current = handler.editText
                    // Masked text becomes plain, and anything else, including no transformation
                    // method at all, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        handler.editText!!.transformationMethod = null
                    } else {
                        handler.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        handler.editText!!.setSelection(selectionEnd)
                    }
                    handler.refreshIcon()
                }
            }
        }
    }
}
