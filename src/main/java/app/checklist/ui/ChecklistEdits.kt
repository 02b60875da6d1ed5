package app.checklist.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import checklist.ChecklistItem
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAdapter

/** A checklist item's text as typed in its row (at position). */
data class ChecklistEdit(val item: ChecklistItem, val text: String, val position: Int)

/** Hands on each change of a row's text. */
class TextChangeWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onChanged(s?.toString().orEmpty())
    }
}

/** A row's check box: the item is checked or unchecked. */
class ChecklistCheckListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ChecklistAdapter,
    private val item: ChecklistItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter.clickListener.onFavoriteChanged(item, isChecked)
    }
}
