/*
 * Shows the second billing step, which only inflates its layout and binds it to the shared wizard
 * view model. It attaches no listeners of its own, so any interaction comes from the binding.
 */
package com.app.shtab.ui.wizard.steps.billing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WizardBaseBinding3
import com.app.shtab.ui.wizard.WizardViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentBilling2 : androidx.fragment.app.Fragment() {

    private val viewModel: WizardViewModel by sharedViewModel()

    private var binding: WizardBaseBinding3? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WizardBaseBinding3.inflate(
            inflater,
            container,
            false
        ).apply {
            // The layout gets the same view model instance as the other steps, so its bound values
            // reflect state they have set.
            bindViewModel(this@FragmentBilling2.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets the destroyed view hierarchy be released while the fragment itself
        // stays alive.
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


    }


}
