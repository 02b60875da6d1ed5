/*
 * Runs a four-step registration wizard: it loads the wizard state through the activity-scoped view
 * model, shows the step the server reports, and swaps the matching step fragment into
 * fragment_container. The GET response is parsed with Gson into RegistrationWizardModel and stored
 * in viewModel.wizardModel. When that model names a team, the team details are fetched into
 * viewModel.completion before any step is shown. LiveData messages on the same view model start
 * PATCH requests; each response replaces the stored model and picks the step to show, and the last
 * request marks the wizard started and opens StartActivity. Step icons jump straight to a step,
 * and two other buttons return to the start screen or log out.
 */
package com.app.shtab.ui.wizard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.start.StartActivity
import com.app.shtab.ui.wizard.steps.WizardFragmentStep1
import com.app.shtab.ui.wizard.steps.WizardFragmentStep2
import com.app.shtab.ui.wizard.steps.WizardFragmentStep3
import com.app.shtab.ui.wizard.steps.WizardFragmentStep4
import com.app.shtab.utils.debounce
import app.binding.WizardBaseBinding2 as WizardBaseBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.team.TeamModel
import com.google.gson.Gson

class WizardFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses below only hold while
     * the view exists.
     */
    private var binding: WizardBaseBinding? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * get the same instance and its LiveData.
     */
    private val viewModel: WizardViewModel by sharedViewModel()

    /**
     * Shared failure path for every request below; it only runs when a failing result carries a
     * message, so a failure without one leaves the progress bar as it was.
     */
    private fun onErrorRequest(message: String) {
        binding!!.progressBar.visibility = View.GONE
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The progress bar stays visible while the team loads, so the step appears only once
     * completion holds the team. Example: team = 7, step = 2 runs getTeam(7), which then calls
     * showStep(2).
     */
    private fun onGetWizardSuccess(json: String?) {
        binding!!.progressBar.visibility = View.GONE
        val wizard = if (json == null) null else Gson().fromJson(json, RegistrationWizardModel::class.java)
        viewModel.wizardModel.value = wizard!!
        Logger.debug("WizardFragment.onGetWizardSuccess(): wizard = " + wizard)

        // Copied to a local so the launched coroutine captures a fixed non-null Int.
        val teamId = wizard.team
        if (teamId != null) {
            binding!!.progressBar.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch { getTeam(teamId) }
        } else {
            showStep(wizard.step!!)
        }
    }

    /**
     * The server's reply, not the local model, decides which step is shown after any patch.
     */
    private fun onWizardPatchSuccess(json: String?) {
        binding!!.progressBar.visibility = View.GONE
        val wiz = if (json == null) null else Gson().fromJson(json, RegistrationWizardModel::class.java)
        viewModel.wizardModel.value = wiz!!
        showStep(wiz.step!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = WizardBaseBinding.inflate(inflater, container, false)
        binding!!.bindViewModel(viewModel)
        // Data binding only observes LiveData in the layout once it has a lifecycle owner; the
        // view's owner stops those updates when the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default of -1 stands for a missing preference, so the cancel button appears only
        // when a current team id is already stored.
        binding!!.logout.btnCancel.visibility =
            if (ShtabSettings.preferences.preferences.getInt("LOCAL_DATA_CURRENT_TEAM", -1) != -1) View.VISIBLE else View.GONE

        // Debounced clicks run in the view's lifecycle scope, or in the main scope when the view has no owner.
        val btnCancel = binding!!.logout.btnCancel
        val cancelScope = btnCancel.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStopServiceClick = debounce(cancelScope) { _: View ->
            val intent = Intent(requireContext(), StartActivity::class.java)
            // Clearing the task leaves StartActivity as the only activity, and finish closes this
            // one at once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            requireActivity().finish()
        }
        btnCancel.setOnClickListener { onStopServiceClick(it) }

        // Tapping an icon shows that step locally, without a request and without checking how far
        // the wizard has got.
        val imgStep1 = binding!!.steps.imgStep1
        val step1Scope = imgStep1.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStep1Click = debounce(step1Scope) { _: View -> showStep(1) }
        imgStep1.setOnClickListener { onStep1Click(it) }

        val imgStep2 = binding!!.steps.imgStep2
        val step2Scope = imgStep2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStep2Click = debounce(step2Scope) { _: View -> showStep(2) }
        imgStep2.setOnClickListener { onStep2Click(it) }

        val imgStep3 = binding!!.steps.imgStep3
        val step3Scope = imgStep3.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStep3Click = debounce(step3Scope) { _: View -> showStep(3) }
        imgStep3.setOnClickListener { onStep3Click(it) }

        val imgStep4 = binding!!.steps.imgStep4
        val step4Scope = imgStep4.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStep4Click = debounce(step4Scope) { _: View -> showStep(4) }
        imgStep4.setOnClickListener { onStep4Click(it) }

        val btnLogout = binding!!.logout.btnLogout
        val logoutScope = btnLogout.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onLogoutClick = debounce(logoutScope) { _: View ->
            val btn = binding!!.logout.btnLogout
            // The button shows progress unless it already does. The logout request is sent
            // either way.
            if (!btn.isProgressActive()) {
                // The colour is read from the activity theme, and the label is restored by
                // hideProgress in logout when the request fails.
                binding!!.logout.btnLogout.showProgress {
                    progressColor = resources.getColor(R.color.white, requireActivity().theme)
                    gravity = DrawableButton.GRAVITY_CENTER
                }
            }
            // This uses the fragment's scope, not the view's, so the request keeps running if the
            // view is destroyed while the fragment lives.
            lifecycleScope.launch { logout() }
        }
        btnLogout.setOnClickListener { onLogoutClick(it) }

        // Hidden again by onGetWizardSuccess or onErrorRequest; when a team is loaded it stays up
        // until getTeam finishes.
        binding!!.progressBar.visibility = View.VISIBLE
        // Runs on every onViewCreated, so a recreated view fetches the wizard again.
        viewLifecycleOwner.lifecycleScope.launch { getWizard() }

        // LiveData hands a new observer its current value, so a message still held by the shared
        // view model starts its patch again as soon as a recreated view subscribes.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { patchWizard() }
        }

        viewModel.successMessage.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { patchWizardNext() }
        }

        // loadingMessage leads to the same next-step patch as successMessage.
        viewModel.loadingMessage.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { patchWizardNext() }
        }

        viewModel.infoMessage.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { patchWizardLast() }
        }
    }

    /**
     * Sets the four icons for the given step and replaces the container with that step's fragment.
     * Example: 3 marks icons 1 and 2 passed, fills icon 3, leaves the flag empty and shows
     * WizardFragmentStep3. Any value outside 1..4 changes nothing.
     */
    private fun showStep(stepId: Int) {
        when (stepId) {
            1 -> {
                with(binding!!.steps) {
                    imgStep1.setImageResource(R.drawable.ic_step_1_fill)
                    imgStep2.setImageResource(R.drawable.ic_step_2_empty)
                    imgStep3.setImageResource(R.drawable.ic_step_3_empty)
                    imgStep4.setImageResource(R.drawable.ic_step_4_flag_empty)
                }
                // The activity's fragment manager does the replace, so a commit made after the
                // activity has saved its state fails like any commit.
                requireActivity().supportFragmentManager.commit { replace<WizardFragmentStep1>(R.id.fragment_container) }
            }
            2 -> {
                with(binding!!.steps) {
                    imgStep1.setImageResource(R.drawable.ic_step_passed)
                    imgStep2.setImageResource(R.drawable.ic_step_2_fill)
                    imgStep3.setImageResource(R.drawable.ic_step_3_empty)
                    imgStep4.setImageResource(R.drawable.ic_step_4_flag_empty)
                }
                // Without a team, only the icons change for step 2 and the previous step fragment
                // stays in the container.
                if (viewModel.getWizardModel().team != null)
                    requireActivity().supportFragmentManager.commit { replace<WizardFragmentStep2>(R.id.fragment_container) }
            }
            3 -> {
                with(binding!!.steps) {
                    imgStep1.setImageResource(R.drawable.ic_step_passed)
                    imgStep2.setImageResource(R.drawable.ic_step_passed)
                    imgStep3.setImageResource(R.drawable.ic_step_3_fill)
                    imgStep4.setImageResource(R.drawable.ic_step_4_flag_empty)
                }
                requireActivity().supportFragmentManager.commit { replace<WizardFragmentStep3>(R.id.fragment_container) }
            }
            4 -> {
                with(binding!!.steps) {
                    imgStep1.setImageResource(R.drawable.ic_step_passed)
                    imgStep2.setImageResource(R.drawable.ic_step_passed)
                    imgStep3.setImageResource(R.drawable.ic_step_passed)
                    imgStep4.setImageResource(R.drawable.ic_step_4_flag_fill)
                }
                // Step 4 follows the same team check as step 2.
                if (viewModel.getWizardModel().team != null)
                    requireActivity().supportFragmentManager.commit { replace<WizardFragmentStep4>(R.id.fragment_container) }
            }
        }
    }

    /**
     * The success and failure checks are separate ifs; a result that matches none of them changes
     * nothing on screen.
     */
    private suspend fun patchWizard() {
        val result = viewModel.patchRegistrationWizard()
        if (result.isSuccess())
            onWizardPatchSuccess(result.data)
        if (result.isError() || result.isForbidden() || result.isBadRequest())
            result.message?.let { onErrorRequest(it) }
    }

    private suspend fun patchWizardNext() {
        // false asks for the next step only; patchWizardLast passes true to finish the wizard and
        // leave for the main screen.
        val result = viewModel.patchRegistrationWizardNext(false)
        if (result.isSuccess())
            onWizardPatchSuccess(result.data)
        if (result.isError() || result.isForbidden() || result.isBadRequest())
            result.message?.let { onErrorRequest(it) }
    }

    /**
     * On success, the started flag is written and the wizard leaves for StartActivity; on failure,
     * the wizard stays on its current step.
     */
    private suspend fun patchWizardLast() {
        val result = viewModel.patchRegistrationWizardNext(true)
        if (result.isSuccess()) {
            Logger.debug("WizardFragmentStep4.patchWizardStart(): patchWizardResult = " + result)
            // The editor is kept on the shared settings object, so it is replaced by a fresh one
            // before each write.
            ShtabSettings.preferences.let {
                it.editor = it.preferences.edit()
                // The started flag is queued through apply before the start screen opens. The write
                // finishes in the background, after this call returns.
                it.editor?.putBoolean("LOCAL_DATA_STARTED", true)
                it.editor?.apply()
            }
            // The start screen loads the profile and the new team, then opens the main screen.
            startActivity(Intent(requireContext(), StartActivity::class.java))
            // Finishing removes the wizard from the back stack, so Back cannot return to it.
            requireActivity().finish()
        }
        if (result.isError() || result.isForbidden() || result.isBadRequest())
            result.message?.let { onErrorRequest(it) }
    }

    private suspend fun getWizard() {
        val result = viewModel.getRegistrationWizard()

        if (result.isSuccess())
            onGetWizardSuccess(result.data)
        if (result.isError() || result.isForbidden() || result.isBadRequest())
            result.message?.let { onErrorRequest(it) }
    }

    /**
     * The step is shown only after the team has been stored in completion, so step fragments can
     * read it. If the request fails, the progress bar is hidden only when an error message is
     * present.
     */
    private suspend fun getTeam(teamId: Int) {
        val result = viewModel.detailTeam(teamId)
        if (result.isSuccess()) {
            // The typed TeamModel comes from the result's data.
            val teamModel = result.getDataOrThrow<TeamModel>()

            binding!!.progressBar.visibility = View.GONE
            viewModel.completion.value = teamModel
            showStep(viewModel.getWizardModel().step!!)
        }
        if (result.isError() || result.isForbidden() || result.isBadRequest())
            result.message?.let { onErrorRequest(it) }
    }

    private suspend fun logout() {
        val result = viewModel.logout()

        // A result with null data also leads to authorization, so an error without data meets this
        // check and the error check below.
        if (result.data == null || result.isSuccess() || result.isNoContent()) {
            startActivity(Intent(requireContext(), AuthorizationActivity::class.java))
            requireActivity().finish()
        }
        if (result.isError() || result.isForbidden() || result.isBadRequest()) {
            result.message?.let { msg ->
                val btn = binding!!.logout.btnLogout
                // hideProgress puts the logout label back, so the button can be pressed again.
                btn.hideProgress(R.string.btn_header_txt_logout)
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
