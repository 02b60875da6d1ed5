package app.listeners

import com.app.shtab.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.app.shtab.ui.dialogs.TaskLabelDialogFragment

class TaskLabelColorListener(private val fragment: TaskLabelDialogFragment) : ColorEnvelopeListener {
    override fun onColorSelected(colorItem: ColorEnvelope, fromUser: Boolean) {
        // Only a colour the user picks: the picker's own first pick, made at its first layout
        // while the form is hidden and it has no size, reads as transparent.
        if (!fromUser) return
        // The error text is recoloured to the chosen color.
        val color = colorItem.color
        fragment.binding!!.tvError.setTextColor(color)
        val hint = fragment.resources.getString(R.string.hint_task_label_color)
        // The hint string must take one string argument, which gets the hex value prefixed with
        // "#".
        fragment.binding!!.tvError.text = String.format(hint, "#" + colorItem.hexCode)
    }
}
