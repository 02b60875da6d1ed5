/*
 * Handles a checked-state change for one of two fragments chosen by kind. Kind 0 passes the switch
 * and its state to the task deadline dialog's onDeadlineToggled. Any other kind restyles the
 * billing step's two labels.
 */
package app.listeners

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.app.shtab.R
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment
import com.app.shtab.ui.wizard.steps.billing.FragmentBilling1

class FragmentCheckedListener(private val fragment: Fragment,private val kind:Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (kind==0){
            val fragment=fragment as TaskDeadlineDialogFragment
            fragment.onDeadlineToggled(p0!!,p1)
        }else{
            val fragment=fragment as FragmentBilling1
            // highlight the label that matches the switch state
            if (p0!!.isChecked) {
                fragment.binding!!.labelUnchecked.setTextAppearance(R.style.TextInputLayoutHint)
                fragment.binding!!.labelChecked.setTextAppearance(R.style.text_black_14)
            } else {
                fragment.binding!!.labelUnchecked.setTextAppearance(R.style.text_black_14)
                fragment.binding!!.labelChecked.setTextAppearance(R.style.TextInputLayoutHint)
            }
        }
    }
}
