/*
 * Shows a wizard step made of a tabbed view pager and a debounced submit button, both tied to a
 * view model shared with the host activity. When the view is created it takes the team id from the
 * view model's completion value and loads that team's details. Only if that succeeds does it load
 * the billing plan list, which arrives as a JSON string and is parsed with Gson. The progress bar
 * stays visible until the plans are parsed or a failure hides it, and a failure that carries a
 * message shows a toast.
 */
package com.app.shtab.ui.wizard.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import adapters.StepsPagerAdapter
import billing.BillingPlanModel
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.wizard.WizardViewModel
import com.app.shtab.utils.ViewUtils
import com.google.gson.Gson
import app.binding.WizardPagerBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WizardFragmentStep3 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * after it is destroyed; the later `!!` uses assume the view is alive.
     */
    private var binding: WizardPagerBinding? = null

   /**
    * Scoped to the activity, so values set here, such as pendingStep, are visible to the other
    * wizard steps.
    */
   private val viewModel: WizardViewModel by sharedViewModel()

   /**
    * Lazy, so childFragmentManager is first read in onViewCreated, once the fragment is attached.
    */
   private val adapter: StepsPagerAdapter by lazy {
        StepsPagerAdapter(childFragmentManager, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WizardPagerBinding.inflate(inflater, container, false)

        binding?.apply {
            viewModel = this@WizardFragmentStep3.viewModel
            // Lets LiveData bound in the layout update with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewPager.adapter = adapter
        // Opens the pager on its first page.
        binding!!.viewPager.currentItem = STEP_INDEX
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)


        // Debounced submit: marks this step as done and notifies the wizard
        binding!!.btnSubmitWizardStep3.setOnClickListener(
            ViewUtils.debounce(
                (binding!!.btnSubmitWizardStep3.findViewTreeLifecycleOwner())?.lifecycle?.coroutineScope ?: MainScope()) {

                // Runs at most once per debounce window, in the button's lifecycle scope or in
                // MainScope when the button has none.
                viewModel.pendingStep = 3
                viewModel.loadingMessage.value = "OK"
            }
        )

        // Throws if no earlier step has set completion, so this step needs that value first.
        val teamId = viewModel.completion.value!!.id

        binding!!.progressBar.isVisible = true

        // Load the team first, then its billing plans
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detailTeam(teamId).apply {
                if (this.isSuccess()) {
                    binding!!.progressBar.isVisible = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.getListPlans().apply {
                            val listPlan = if (this.isSuccess()) {
                                // The cast throws if a successful result's data is not a String.
                                val billingListData = this.data as String
                                binding!!.progressBar.isVisible = false
                                Gson().fromJson(
                                    billingListData, Array<BillingPlanModel>::class.java
                                ).asList().orEmpty()

                            } else {
                                listOf()
                            }


                            // A toast is shown only when the result carries a message.
                            if (!this.isSuccess()) {
                                binding!!.progressBar.isVisible = false
                                val message = this.message
                                if (message != null) {
                                    Toast.makeText(
                                        context, message, Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }


                        }
                    }
                }



                // Handles a failed team lookup, in which case plans are never requested.
                if (!this.isSuccess()) {
                    binding!!.progressBar.isVisible = false
                    val message = this.message
                    if (message != null) {
                        Toast.makeText(
                            context, message, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    companion object {
        const val STEP_INDEX = 0
    }
}
