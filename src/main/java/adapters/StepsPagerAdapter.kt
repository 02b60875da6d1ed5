package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.shtab.ui.wizard.steps.billing.FragmentBilling1
import com.app.shtab.ui.wizard.steps.billing.FragmentBilling2
import com.app.shtab.ui.wizard.steps.billing.FragmentBilling3

/**
 * The tariff step's pages: the period switch with its plan, then the two plan descriptions.
 */
class StepsPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FragmentBilling1()
        1 -> FragmentBilling2()
        else -> FragmentBilling3()
    }
}
