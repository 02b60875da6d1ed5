package app.listeners

import colorlistener.ColorListener
import colormodel.ColorItem
import com.app.shtab.R
import com.app.shtab.ui.dialogs.TaskLabelDialogFragment

class TaskLabelColorListener(private val fragment: TaskLabelDialogFragment) : ColorListener {
    override fun onColorSelected(colorItem: ColorItem) {
        // The error text is recoloured to the chosen color.
        val color = colorItem.color
        fragment.binding!!.tvError.setTextColor(color)
        val hint = fragment.resources.getString(R.string.hint_task_label_color)
        // The hint string must take one string argument, which gets the hex value prefixed with
        // "#".
        fragment.binding!!.tvError.text = String.format(hint, "#" + colorItem.hex)
    }
}
