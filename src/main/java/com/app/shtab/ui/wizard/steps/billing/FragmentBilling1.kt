/*
 * Shows the first billing step, a switch screen bound to the wizard's shared view model. The
 * layout is inflated and bound to the view model in onCreateView. onViewCreated then attaches a
 * FragmentCheckedListener, built from this fragment and 1, to the switch.
 */
package com.app.shtab.ui.wizard.steps.billing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WizardSwitchBaseBinding
import com.app.shtab.ui.wizard.WizardViewModel
import app.listeners.FragmentCheckedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentBilling1 : androidx.fragment.app.Fragment() {

    private val viewModel: WizardViewModel by sharedViewModel()

    /**
     * This is public, unlike in the other steps. It is null before onCreateView and after
     * onDestroyView.
     */
    var binding: WizardSwitchBaseBinding? = null

    companion object {
        const val STEP_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WizardSwitchBaseBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            bindViewModel(this@FragmentBilling1.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, because a recreated view has a new switch with no
        // listener.
        binding!!.switchView.setOnCheckedChangeListener(
            FragmentCheckedListener(
                this@FragmentBilling1, 1
            )
        )

    }


}
