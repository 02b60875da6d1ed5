/*
 * Routes a checked-state change by kind. Kind 0 goes to the deadline dialog's onDeadlineToggled,
 * and kind 1 enables or disables the phone dialog's name input to match the state. Any other kind
 * treats the target as a Chip.
 */
package app.listeners

import android.widget.CompoundButton
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.PhoneEditDialog
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout

class SwitchCheckedListener(private val kind:Int,private val fragment:Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (kind==0){
            val fragment=fragment as TaskDeadlineDialogFragment
            fragment.onDeadlineToggled(p0!!,p1)
        }else if (kind==1){
            val fragment=fragment as PhoneEditDialog
            (fragment.binding!!.inputName as TextInputLayout).isEnabled = p1
        }else{
            // Reads the Chip's private onCheckedChangeListener field by reflection and passes the
            // same button and state on to it.
            val fragment=fragment as Chip
            // If the chip has no listener, nothing happens.
            (Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }.get(fragment) as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(p0,p1)
        }
    }
}
