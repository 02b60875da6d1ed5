/*
 * Handles a click in one of two ways chosen by mode. Mode 0 opens the selector dialog from a page
 * fragment, as mode 0 of ActionClickListener does. Any other value casts the fragment to q_2 and
 * updates its state in a fixed sequence of calls.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.directions.ActionDirections
import app.navigation.findNavController
import app.ui.navigateToAction
import com.app.shtab.R
import com.app.shtab.ui.main.page.PageViewFragment
import com.google.android.material.datepicker.q_2

class FragmentClickListener(val fragment: Fragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val pageFragment = fragment as PageViewFragment
                navigateToAction(
                    findNavController(pageFragment),
                    ActionDirections(R.id.contentViewPageFragment_to_selectorDialogFragment),
                    null
                )
            }
            else -> {
                val picker = fragment as q_2
                picker.A.isEnabled = picker.m().M()
                picker.y.toggle()
                // n flips between two values: 1 becomes 0, and 0 or any other value becomes 1.
                picker.n = if (picker.n == 1) 0 else 1
                picker.q(picker.y)
                picker.p()
            }
        }
    }
}
