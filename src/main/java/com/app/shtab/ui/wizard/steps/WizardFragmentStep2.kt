/*
 * Second wizard step: lets the user invite people to the wizard's team by email and shows the
 * team's current members. The fragment uses the WizardViewModel shared through Koin's
 * sharedViewModel and binds it into the layout. Once the view exists it checks that a team is
 * present, loads the team details, and only if that succeeds fetches the member list and hands it
 * to the adapter. The submit button does not navigate itself; it only updates state on the shared
 * view model.
 */
package com.app.shtab.ui.wizard.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.shtab.R
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isCreated
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.wizard.WizardViewModel
import com.app.shtab.utils.setDebouncedClickListener
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.google.gson.Gson
import app.binding.WizardStepBaseBinding
import kotlinx.coroutines.launch
import app.ui.members.MemberInvitedAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.team.InviteTokenModel
import app.team.TeamMemberModel

class WizardFragmentStep2 : Fragment() {
    val viewModel: WizardViewModel by sharedViewModel()
    private var _binding: WizardStepBaseBinding? = null
    /**
     * Throws if used outside onCreateView to onDestroyView; the coroutines run in
     * viewLifecycleOwner's scope, so they are cancelled with the view.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance and attached again to each new list view below.
     */
    private val membersAdapter = MemberInvitedAdapter()

    companion object {
        const val DEFAULT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val databind = WizardStepBaseBinding.inflate(inflater, container, false)
        _binding = databind
        binding.viewModel = viewModel
        // Using the view's lifecycle rather than the fragment's stops LiveData bindings from
        // updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no team nothing is wired up, which is what makes the later team!! calls hold.
        if (viewModel.getWizardModel().team == null) return

        binding.btnInvite.setDebouncedClickListener {
            // Ignore taps while an invite request is still in progress
            if (!binding.btnInvite.isProgressActive()) {
                binding.btnInvite.showProgress {
                    progressColor = resources.getColor(
                        R.color.white,
                        requireActivity().theme
                    )
                    gravity = DrawableButton.GRAVITY_CENTER
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    val result =
                        viewModel.inviteMember(
                            InviteTokenModel(
                                binding.emailInput.text.toString().split(",").map {
                                    it.trim()
                                },
                                viewModel.getWizardModel().team!!,
                                viewModel.getWizardModel().user.id,
                                true
                            )
                        )
                    // Progress is cleared for every result so the button works again; only a
                    // success or created result clears the email field.
                    binding.btnInvite.hideProgress(R.string.btn_txt_invite)
                    if (result.isSuccess || result.isCreated) {
                        binding.btnInvite.hideProgress(R.string.btn_txt_invite)
                        binding.emailInput.setText("")
                    }
                    if (result.isError || result.isForbidden || result.isBadRequest) {
                        // An error toast appears only when the result carries a message.
                        result.message?.let {
                            binding.btnInvite.hideProgress(R.string.btn_txt_invite)
                            Toast.makeText(
                                context,
                                it,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        binding.usersList.adapter = membersAdapter

        binding.btnSubmitWizardStep2.setDebouncedClickListener {
            // Other code observing the shared view model reacts to these values.
            viewModel.pendingStep = 2
            viewModel.successMessage.value = "OK"
        }

        val teamInfo = viewModel.getWizardModel().team!!
        binding.progressBar.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.detailTeam(teamInfo)

            if (result.isSuccess) {
                binding.progressBar.visibility = View.VISIBLE
                // The member list is requested only after the team details succeed, in a nested
                // coroutine in the same view scope.
                viewLifecycleOwner.lifecycleScope.launch {
                val memberListResult = viewModel.getListMembers(teamInfo)

                if (memberListResult.isSuccess || memberListResult.isCreated) {
                    val response = memberListResult.data
                    binding.progressBar.visibility = View.GONE
                    // The result's data is parsed as a JSON array of TeamMemberModel, and
                    // submitList replaces whatever the adapter held.
                    val membersData = Gson().fromJson(
                        response, Array<TeamMemberModel>::class.java
                    )

                    membersAdapter.submitList(membersData.toList())
                }

                if (!memberListResult.isSuccess && !memberListResult.isCreated) {
                    binding.progressBar.visibility = View.GONE
                    memberListResult.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }}

            // If the team details fail, the member list is never requested; the spinner is hidden
            // and any message is shown.
            if (!result.isSuccess) {
                binding.progressBar.visibility = View.GONE
                result.message?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

}
