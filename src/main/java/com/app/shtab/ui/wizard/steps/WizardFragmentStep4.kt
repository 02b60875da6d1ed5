/*
 * Shows the step of the wizard where the user sees a team invitation and accepts it, using a view
 * model shared across steps. When the view is created, the wizard's team id gates everything, and
 * the completion value supplies the team's name and member count for the header text. The action
 * button is debounced and only records a pending step and a message on the view model. A coroutine
 * tied to the view then loads the team's details to draw its avatar, or toasts the error message.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.app.shtab.ui.wizard.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ProfileHeaderBinding
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.wizard.WizardViewModel
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.team.TeamModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WizardFragmentStep4 : androidx.fragment.app.Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so pendingStep and infoMessage
     * written here are visible to the other wizard steps.
     */
    private val viewModel: WizardViewModel by sharedViewModel()

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so each binding!! below
     * assumes the view still exists.
     */
    private var binding: ProfileHeaderBinding? = null

    /**
     * This is filled from the view model's completion value, not from the team detail request.
     */
    private var invitation: TeamModel? = null

    companion object {
        const val STEP_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileHeaderBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@WizardFragmentStep4.viewModel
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
        // Without a team id there is nothing to fetch, so the header keeps its layout defaults and
        // the button gets no listener.
        if (viewModel.wizardModel.value?.team == null){
          return
        }
        viewModel.wizardModel.value?.team

        // The completion value must already hold a TeamModel here, or the cast or !! throws.
        invitation =  viewModel.completion.value!! as TeamModel

        binding!!.nameView.text = String.format(
            getString(R.string.title_wizard_step4), invitation!!.name,
        )

        binding!!.subtitleView.text = String.format(
            getString(R.string.hint_invited), invitation!!.members_count,
        )

        val actionButton = binding!!.actionButton
        // Debounced clicks run in the button's lifecycle scope, or in a main scope when it has no owner
        val clickScope = actionButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onClick = debounce(clickScope) {

            // The click only records the pending step and posts a message, and the observers of
            // the shared view model act on them.
            viewModel.pendingStep = 4
            viewModel.infoMessage.setValue("OK")

        }
        actionButton.setOnClickListener { onClick(it) }

        val teamId = viewModel.wizardModel.value!!.team!!
        // The bar is hidden once the request completes, whether it succeeds or not.
        binding!!.loadingBar.visibility = View.VISIBLE
        // This scope is cancelled when the view's lifecycle ends, so a late response does not
        // touch the cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = viewModel.detailTeam(teamId)
            if (response.isSuccess) {
                val team = response.getDataOrThrow()
                with(binding!!) {
                    // With showFirstNameInitial set, the team name is passed as the first name, so
                    // the avatar can show its initial.
                    avatarView.bindAvatar(
                        firstName = team.name,
                        avatarColor = team.color,
                        avatarUrl = team.avatar,
                        showFirstNameInitial = true,
                    )

                    binding!!.loadingBar.visibility = View.GONE

                }

            }
            // Any response other than success hides the loading bar and shows its message, if any.
            if (!response.isSuccess) {
                binding!!.loadingBar.visibility = View.GONE
                // A failed response with no message hides the bar without a toast.
                response.message?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }

            }


        }
    }
}
