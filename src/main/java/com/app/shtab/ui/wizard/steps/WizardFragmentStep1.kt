/*
 * Implements the first step of a registration wizard. The user picks a team role from four buttons
 * or types one, picks a member-count range, enters a team name, can take a camera photo for the
 * logo, and submits to create a team. The picks live in the teamRole and membersAmount fields, and
 * the companion helpers set them and restyle the buttons so that at most one button in each group
 * is filled. On submit, a valid name leads to the pending values being written into the shared
 * WizardViewModel and createTeam being called in the view's lifecycle scope. A successful result
 * is published to completion, whose observer writes the team name back into the input; every
 * method uses binding!!, so all of them must run between onCreateView and onDestroyView.
 */
package com.app.shtab.ui.wizard.steps

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.listeners.ActionClickListener
import com.app.shtab.R
import com.app.shtab.domain.enums.MembersAmount
import com.app.shtab.domain.enums.TeamRole
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isCreated
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.team.CreateTeamBody
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import com.app.shtab.ui.wizard.WizardViewModel
import com.app.shtab.utils.debounce
import com.bumptech.glide.Glide
import app.binding.WizardFormBaseBinding
import app.ui.authorization.FragmentEditorActionListener
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.team.TeamModel

class WizardFragmentStep1: Fragment() {

    /**
     * Holds a value only from onCreateView until onDestroyView, and every binding!! in this class
     * throws if it runs outside that window, including in a callback that fires after the view is
     * gone.
     */
    var binding: WizardFormBaseBinding? = null
    private val viewModel: WizardViewModel by sharedViewModel()
    private val permissionRequestCode: Int = 100
    /**
     * The capture and gallery codes are the requestCode values that onActivityResult matches to
     * choose how to load the logo.
     */
    private val captureRequestCode: Int = 1
    private val galleryRequestCode: Int = 2
    /**
     * Stays NULL until a role button is tapped or the role input is edited. At submit, any value
     * other than OTHER sends teamRole.role, so NULL is also sent through its role value.
     */
    var teamRole: com.app.shtab.domain.enums.TeamRole = com.app.shtab.domain.enums.TeamRole.NULL
    /**
     * Stays NULL until a range button is tapped. Its amount is sent as pendingCode at submit even
     * when no range was picked, because validation checks only the name.
     */
    var membersAmount: com.app.shtab.domain.enums.MembersAmount = com.app.shtab.domain.enums.MembersAmount.NULL

    /**
     * Any result other than RESULT_OK, such as a cancelled camera, is ignored, and the logo keeps
     * its current image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == captureRequestCode) {
                // Without an output location, a camera capture returns only a small thumbnail
                // bitmap under the "data" extra. When it is missing or not a Bitmap, the result is
                // dropped and the logo is left unchanged.
                val bitmap = data?.extras?.get("data") as? android.graphics.Bitmap ?: return
                Glide.with(binding!!.ivTeamLogo).load(bitmap).transform(CircleCrop()).into(binding!!.ivTeamLogo)
            } else if (requestCode == galleryRequestCode) {
                val uri = data?.data
                // The picked URI is set straight on the view, so unlike the camera path the image
                // gets no circle crop.
                binding!!.ivTeamLogo.setImageURI(uri)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = WizardFormBaseBinding.inflate(inflater, container, false)
        binding!!.bindViewModel(viewModel)
        // Ties the layout's LiveData bindings to the view's lifecycle, not the fragment's, so they
        // stop when the view is destroyed while the fragment stays alive.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views while the fragment instance may live on, for example on the
        // back stack. Any later binding!! throws instead of touching stale views.
        binding = null
    }

    /**
     * Restores all four role buttons to the outlined blue style. updateTeamRole calls it before
     * filling the chosen button, and the role input's watcher calls it so that typing clears any
     * button selection.
     */
    private fun resetRoleButtons() {

        binding!!.btnRole1.background = ResourcesCompat.getDrawable(resources, R.drawable.view_border_empty_blue_r20, null)
        binding!!.btnRole1.setTextAppearance(R.style.btn_text_style_blue14)
        binding!!.btnRole2.background = ResourcesCompat.getDrawable(resources, R.drawable.view_border_empty_blue_r20, null)
        binding!!.btnRole2.setTextAppearance(R.style.btn_text_style_blue14)
        binding!!.btnRole3.background = ResourcesCompat.getDrawable(resources, R.drawable.view_border_empty_blue_r20, null)
        binding!!.btnRole3.setTextAppearance(R.style.btn_text_style_blue14)
        binding!!.btnRole4.background = ResourcesCompat.getDrawable(resources, R.drawable.view_border_empty_blue_r20, null)
        binding!!.btnRole4.setTextAppearance(R.style.btn_text_style_blue14)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Debounced clicks run in the view tree's lifecycle scope, or in a main scope when there is none
        val btnRole1 = binding!!.btnRole1
        val role1Scope = btnRole1.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // The four role buttons map in order to EMPLOYEE, MANAGER, OWNER and FREELANCER, and each
        // click goes through updateTeamRole.
        val onRole1Click = debounce(role1Scope) { _: View ->
            updateTeamRole(this, TeamRole.EMPLOYEE)
        }
        btnRole1.setOnClickListener { onRole1Click(it) }

        val btnRole2 = binding!!.btnRole2
        val role2Scope = btnRole2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onRole2Click = debounce(role2Scope) { _: View ->
            updateTeamRole(this, TeamRole.MANAGER)
        }
        btnRole2.setOnClickListener { onRole2Click(it) }

        val btnRole3 = binding!!.btnRole3
        val role3Scope = btnRole3.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onRole3Click = debounce(role3Scope) { _: View ->
            updateTeamRole(this, TeamRole.OWNER)
        }
        btnRole3.setOnClickListener { onRole3Click(it) }

        val btnRole4 = binding!!.btnRole4
        val role4Scope = btnRole4.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onRole4Click = debounce(role4Scope) { _: View ->
            updateTeamRole(this, TeamRole.FREELANCER)
        }
        btnRole4.setOnClickListener { onRole4Click(it) }

        // Any edit in the role input switches teamRole to OTHER through TeamTextWatcher, so the
        // typed text becomes the role sent at submit.
        binding!!.inputTeamRole.addTextChangedListener(TeamTextWatcher(binding!!.inputTeamRole, this))

        val btnFrom1To5 = binding!!.btnFrom1To5
        val from1To5Scope = btnFrom1To5.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // The five range buttons map one-to-one to MembersAmount values, and updateMembersAmount
        // outlines all five before filling the tapped one.
        val onFrom1To5Click = debounce(from1To5Scope) { _: View ->
            updateMembersAmount(this, MembersAmount.FROM_1_TO_5)
        }
        btnFrom1To5.setOnClickListener { onFrom1To5Click(it) }

        val btnFrom6To20 = binding!!.btnFrom6To20
        val from6To20Scope = btnFrom6To20.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onFrom6To20Click = debounce(from6To20Scope) { _: View ->
            updateMembersAmount(this, MembersAmount.FROM_6_TO_20)
        }
        btnFrom6To20.setOnClickListener { onFrom6To20Click(it) }

        val btnFrom21To100 = binding!!.btnFrom21To100
        val from21To100Scope = btnFrom21To100.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onFrom21To100Click = debounce(from21To100Scope) { _: View ->
            updateMembersAmount(this, MembersAmount.FROM_21_TO_100)
        }
        btnFrom21To100.setOnClickListener { onFrom21To100Click(it) }

        val btnFrom100To200 = binding!!.btnFrom100To200
        val from100To200Scope = btnFrom100To200.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onFrom100To200Click = debounce(from100To200Scope) { _: View ->
            updateMembersAmount(this, MembersAmount.FROM_100_TO_200)
        }
        btnFrom100To200.setOnClickListener { onFrom100To200Click(it) }

        val btnMoreThan200 = binding!!.btnMoreThan200
        val moreThan200Scope = btnMoreThan200.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onMoreThan200Click = debounce(moreThan200Scope) { _: View ->
            updateMembersAmount(this, MembersAmount.MORE_THAN_200)
        }
        btnMoreThan200.setOnClickListener { onMoreThan200Click(it) }

        // On this input the same watcher only clears the name error when a change starts, so a
        // shown error disappears on the first keystroke.
        binding!!.inputTeamName.addTextChangedListener(TeamTextWatcher(binding!!.inputTeamName, this))
        binding!!.inputTeamName.setOnEditorActionListener(FragmentEditorActionListener(this, 2))
        binding!!.inputTeamName.setOnClickListener(ActionClickListener(2, this))

        // Fires after a successful createTeam. Because the view model is shared, a team already
        // held in completion is delivered again when this view is recreated, which refills the
        // name. That setText also runs the name watcher and clears any error.
        viewModel.completion.observe(viewLifecycleOwner) { team: TeamModel ->
            binding!!.inputTeamName.setText(team.name, TextView.BufferType.NORMAL)
        }

        viewModel.wizardModel.observe(viewLifecycleOwner) { wizard: RegistrationWizardModel ->
            val strId = com.app.shtab.R.string.title_wizard_step1
            // The step title string is used as the format, and wizard.user.firstName fills its
            // placeholder; a title with no placeholder is shown unchanged.
            binding!!.footerText.text = String.format(getString(strId), wizard.user.firstName)
        }

        val ivTeamLogo = binding!!.ivTeamLogo
        val logoScope = ivTeamLogo.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Starts the camera only when some activity can handle ACTION_IMAGE_CAPTURE, and a tap
        // otherwise does nothing. The photo comes back to onActivityResult under
        // captureRequestCode.
        val onLogoClick = debounce(logoScope) { _: View ->
            val takePictureIntent = android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(takePictureIntent, captureRequestCode)
            }
        }
        ivTeamLogo.setOnClickListener { onLogoClick(it) }

        val btnSubmit = binding!!.btnSubmitWizardStep1
        val submitScope = btnSubmit.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onSubmitClick = debounce(submitScope) { _: View ->
            if (validateTeamName()) {
                // A button already showing progress already has a request in flight.
                // Skipping it keeps repeated taps from creating the team twice.
                if (!binding!!.btnSubmitWizardStep1.isProgressActive()) {
                    binding!!.btnSubmitWizardStep1.showProgress {
                        progressColor = resources.getColor(R.color.white, requireActivity().theme)
                        gravity = DrawableButton.GRAVITY_CENTER
                    }
                    // The role sent is the enum's role string, unless the user typed a role. For
                    // example, MANAGER sends MANAGER.role, while OTHER sends the role input's text
                    // as it stands.
                    viewModel.pendingToken = if (teamRole != com.app.shtab.domain.enums.TeamRole.OTHER)
                        teamRole.role else binding!!.inputTeamRole.text.toString()
                    viewModel.pendingCode = membersAmount.amount
                    // Marks the wizard as being at step 1 in the shared view model, next to the
                    // pending token and code set just above.
                    viewModel.pendingStep = 1
                    // Runs in the view's lifecycle scope, whose dispatcher is the main thread, so
                    // the LiveData value setters below are allowed. The coroutine is also
                    // cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {

                        var errorMessage: String? = null
                        var team: TeamModel? = null
                        // The name is sent untrimmed. validateTeamName trims only to test for
                        // emptiness, so leading and trailing spaces reach the request.
                        viewModel.createTeam(
                            CreateTeamBody(
                                name = binding!!.inputTeamName.text.toString(),
                                wizard_id = viewModel.getWizardModel().id
                            )
                        ).let { tryResponse ->
                            tryResponse.takeIf { it.isSuccess() || it.isCreated() }
                                ?.let {
                                    // The response data is cast to a nullable TeamModel, so a
                                    // response without a team body leaves team null, and that null
                                    // is what gets posted to completion.
                                    team = it.getDataOrThrow() as TeamModel?
                                    /** update UI after request */
                                    binding!!.btnSubmitWizardStep1.hideProgress(R.string.btn_submit_txt_next)
                                    // Publishing the team triggers the completion observer in
                                    // onViewCreated, which writes team.name back into the name
                                    // input.
                                    viewModel.completion.value = team
                                    viewModel.successMessage.value = "OK"
                                }
                            // Progress is hidden on any response that is not a success. A toast
                            // is shown only when a failed response carries a message.
                            if (!(tryResponse.isSuccess() || tryResponse.isCreated())) {
                                binding!!.btnSubmitWizardStep1.hideProgress(R.string.btn_submit_txt_next)
                            }
                            // Only these three response kinds can show a toast. Any other failed
                            // response just hides progress, without a message. The text is kept
                            // only in the local errorMessage.
                            if (tryResponse.isError() || tryResponse.isForbidden() || tryResponse.isBadRequest()) {
                                tryResponse.message?.let {
                                    errorMessage = it
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
        btnSubmit.setOnClickListener { onSubmitClick(it) }

        // Asks for the camera permission every time the view is created while it is not granted.
        // The request goes through the activity, so the answer reaches the activity's permission
        // callback rather than this fragment; the logo tap itself does not check the permission.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) !=
            android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(android.Manifest.permission.CAMERA),
                permissionRequestCode
            )
        }
    }

    /**
     * Returns true and clears the layout error when the name has any non-blank character.
     * Whitespace-only input counts as empty; for example, "   " trims to "" and sets the error
     * text and returns false.
     */
    fun validateTeamName(): Boolean {
        if (binding!!.inputTeamName.text.toString().trim().isNotEmpty()) {
            binding!!.inputLayout.error = null
            return true
        } else {
            binding!!.inputLayout.error = resources.getString(R.string.error_firstname_empty)
            return false
        }
    }

    /**
     * Holds static helpers that take the fragment as a parameter instead of using this, so they
     * can be called from the click lambdas and from TeamTextWatcher.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Records the range first, then resets all five range buttons to outlined, then fills only
         * the matching one with white text. For example, FROM_6_TO_20 leaves only btnFrom6To20
         * filled. NULL or any other value hits the else branch and leaves every button outlined.
         */
        fun updateMembersAmount(step: WizardFragmentStep1, amount: com.app.shtab.domain.enums.MembersAmount) {
            step.membersAmount = amount
            step.binding!!.let { binding ->

                binding.btnFrom1To5.background = ResourcesCompat.getDrawable(step.resources, R.drawable.view_border_empty_blue_r20, null)
                binding.btnFrom1To5.setTextAppearance(R.style.btn_text_style_blue14)
                binding.btnFrom6To20.background = ResourcesCompat.getDrawable(step.resources, R.drawable.view_border_empty_blue_r20, null)
                binding.btnFrom6To20.setTextAppearance(R.style.btn_text_style_blue14)
                binding.btnFrom21To100.background = ResourcesCompat.getDrawable(step.resources, R.drawable.view_border_empty_blue_r20, null)
                binding.btnFrom21To100.setTextAppearance(R.style.btn_text_style_blue14)
                binding.btnFrom100To200.background = ResourcesCompat.getDrawable(step.resources, R.drawable.view_border_empty_blue_r20, null)
                binding.btnFrom100To200.setTextAppearance(R.style.btn_text_style_blue14)
                binding.btnMoreThan200.background = ResourcesCompat.getDrawable(step.resources, R.drawable.view_border_empty_blue_r20, null)
                binding.btnMoreThan200.setTextAppearance(R.style.btn_text_style_blue14)

                when (amount) {
                    com.app.shtab.domain.enums.MembersAmount.FROM_1_TO_5 -> {
                        binding.btnFrom1To5.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnFrom1To5.setTextAppearance(R.style.btn_text_style_white14)
                    }
                    com.app.shtab.domain.enums.MembersAmount.FROM_6_TO_20 -> {
                        binding.btnFrom6To20.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnFrom6To20.setTextAppearance(R.style.btn_text_style_white14)
                    }
                    com.app.shtab.domain.enums.MembersAmount.FROM_21_TO_100 -> {
                        binding.btnFrom21To100.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnFrom21To100.setTextAppearance(R.style.btn_text_style_white14)
                    }
                    com.app.shtab.domain.enums.MembersAmount.FROM_100_TO_200 -> {
                        binding.btnFrom100To200.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnFrom100To200.setTextAppearance(R.style.btn_text_style_white14)
                    }
                    com.app.shtab.domain.enums.MembersAmount.MORE_THAN_200 -> {
                        binding.btnMoreThan200.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnMoreThan200.setTextAppearance(R.style.btn_text_style_white14)
                    }
                    else -> {}
                }
            }
        }

        /**
         * Records the role, outlines all four role buttons, then fills the chosen one and clears
         * focus from the role input. Typed text stays in the input, but submit sends the button's
         * role, because teamRole is no longer OTHER. OTHER and NULL fall through to else, so every
         * button stays outlined.
         */
        fun updateTeamRole(step: WizardFragmentStep1, role: com.app.shtab.domain.enums.TeamRole) {
            step.teamRole = role
            step.resetRoleButtons()
            step.binding!!.let { binding ->
                when (role) {
                    com.app.shtab.domain.enums.TeamRole.EMPLOYEE -> {
                        binding.btnRole1.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnRole1.setTextAppearance(R.style.btn_text_style_white14)
                        binding.inputTeamRole.clearFocus()
                    }
                    com.app.shtab.domain.enums.TeamRole.MANAGER -> {
                        binding.btnRole2.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnRole2.setTextAppearance(R.style.btn_text_style_white14)
                        binding.inputTeamRole.clearFocus()
                    }
                    com.app.shtab.domain.enums.TeamRole.OWNER -> {
                        binding.btnRole3.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnRole3.setTextAppearance(R.style.btn_text_style_white14)
                        binding.inputTeamRole.clearFocus()
                    }
                    com.app.shtab.domain.enums.TeamRole.FREELANCER -> {
                        binding.btnRole4.background = ResourcesCompat.getDrawable(
                            step.resources,
                            R.drawable.view_border_fill_blue_r20,
                            null
                        )
                        binding.btnRole4.setTextAppearance(R.style.btn_text_style_white14)
                        binding.inputTeamRole.clearFocus()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * One watcher type serves both the role and the team-name inputs, and it branches by comparing
     * the watched view's id with the binding's current view ids.
     */
    class TeamTextWatcher(view: AppCompatEditText, val step: WizardFragmentStep1) : TextWatcher {

        /**
         * Only the view's id is read, so the field is kept as a plain View.
         */
        private val view: View = view

        /**
         * Once an edit to inputTeamRole completes, teamRole is OTHER (the typed role) and all role
         * buttons return to the outlined style.
         */
        override fun afterTextChanged(edit: Editable?) {
            if (view.id == step.binding!!.inputTeamRole.id) {
                step.teamRole = com.app.shtab.domain.enums.TeamRole.OTHER
                step.resetRoleButtons()
            }
        }
        /**
         * Runs before each change, including text set in code. For the role input, updateTeamRole
         * with OTHER already records OTHER and outlines the buttons, so the extra reset repeats
         * that. For the name input, it clears the error that validateTeamName set.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            when (view.id) {
                step.binding!!.inputTeamRole.id -> {
                    updateTeamRole(step, com.app.shtab.domain.enums.TeamRole.OTHER)
                    step.resetRoleButtons()
                }
                step.binding!!.inputTeamName.id -> { step.binding!!.inputLayout.error = null }
            }
        }
        /**
         * Left empty because both branches act in beforeTextChanged and afterTextChanged.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
