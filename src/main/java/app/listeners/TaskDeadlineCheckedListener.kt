/*
 * Forwards every checked-state change to the deadline dialog's onDeadlineToggled; a null button
 * throws at p0!!.
 */
package app.listeners

import android.widget.CompoundButton
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment

class TaskDeadlineCheckedListener(private val fragment: TaskDeadlineDialogFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        fragment.onDeadlineToggled(p0!!,p1)
    }
}
