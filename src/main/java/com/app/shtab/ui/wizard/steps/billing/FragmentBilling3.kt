/*
 * Hosts a wizard step that inflates the SelectCostWizard layout through data binding and hands it
 * the WizardViewModel shared with the hosting activity, so the layout reads and writes the same
 * wizard state as the other steps.
 */
package com.app.shtab.ui.wizard.steps.billing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.shtab.ui.wizard.WizardViewModel
import app.binding.SelectCostWizardBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentBilling3 : Fragment() {

    private val viewModel: WizardViewModel by sharedViewModel()
    var binding: SelectCostWizardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectCostWizardBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        // Ties binding observers to the view's lifecycle, so LiveData updates stop once the view
        // is destroyed even while the fragment lives on.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view hierarchy, for example while the
        // fragment sits on the back stack.
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
