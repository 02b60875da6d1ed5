package app.listeners

import colorlistener.ColorListener
import colormodel.ColorItem
import com.app.shtab.R
import com.app.shtab.ui.dialogs.TaskStatusDialogFragment

class TaskStatusColorListener(private val fragment: TaskStatusDialogFragment) : ColorListener {
    override fun onColorSelected(colorItem: ColorItem) {
        // The empty-state text is recoloured to the chosen color.
        val color = colorItem.color
        fragment.binding!!.emptyText.setTextColor(color)
        val hint = fragment.resources.getString(R.string.hint_task_status_color)
        // The hint string must take one string argument, which gets the hex value prefixed with
        // "#".
        fragment.binding!!.emptyText.text = String.format(hint, "#" + colorItem.hex)
    }
}
