package editoractions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistContainerView

/** The checklist input's action (the checklist branch of MultiFragmentEditorActionHandler): the typed text becomes a new item. */
class ChecklistEditorActionHandler(private val target: ChecklistContainerView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // GO with non-empty text is consumed even when itemEventListener is null. Empty
        // text or other actions fall through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_GO && !(target as ChecklistContainerView).binding.input.text.isNullOrEmpty()) {
            target.itemEventListener?.onQueryChanged(target.binding.input.text.toString())
            return true
        }
        return false
    }
}
