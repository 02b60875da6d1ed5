/*
 * Shows the registration-confirmation screen, which either prompts the user to log in or offers to
 * resend the activation email, depending on the isResend navigation argument. The binding is
 * inflated in onCreateView, wired to the injected view model and the view's lifecycle owner, and
 * cleared in onDestroyView. onViewCreated reads the pending registration email from shared
 * preferences, fills in the hint texts and attaches debounced click listeners. Two of these
 * navigate to login; the third calls the view model's resend with the stored email and reports the
 * outcome in a toast.
 */
package com.app.shtab.ui.authorization.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.Screen
import com.app.shtab.R
import com.app.shtab.domain.isSuccess
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.utils.debounce
import com.google.android.material.button.MaterialButton
import app.binding.RegistrationConfirmBinding
import errors.toMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ui.authorization.RegistrationConfirmFragmentArgs
import app.ui.navigateToAction
import org.koin.android.ext.android.inject
import text.parseHtml

class RegistrationConfirmFragment : Screen() {
    private val viewModel: AuthorizationViewModel by inject()
    private val navArgs: RegistrationConfirmFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below relies on that window.
     */
    private var binding: RegistrationConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<RegistrationConfirmBinding>(
            inflater, R.layout.fragment_registration_confirm, container, false
        ).apply {
            viewModel = this@RegistrationConfirmFragment.viewModel
            // Binding to the view's lifecycle rather than the fragment's keeps data-binding
            // observers from outliving the view.
            lifecycleOwner = this@RegistrationConfirmFragment.viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one of the two buttons starts visible; a successful resend later shows the login
        // button as well.
        binding!!.btnSubmitLogin.isVisible = !navArgs.isResend
        binding!!.resend.isVisible = navArgs.isResend

        // May be null; then the resend label keeps its layout text and the activation hint is
        // formatted with a null argument.
        val pendingEmail = ShtabSettings.preferences.preferences.getString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", null)
        if (pendingEmail != null) {
            binding!!.resend.text = parseHtml(getString(R.string.hint_email_resend))
        }
        binding!!.hintView.text = parseHtml(getString(R.string.hint_email_send_activate, pendingEmail))

        // Clicks are debounced in the view's lifecycle scope, or in a main scope when the view has no lifecycle owner
        val cancelButton = binding!!.headerBinding.btnLogin as MaterialButton
        val cancelScope = cancelButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val cancelListener = debounce(cancelScope) {
            navigateToAction(findNavController(), ActionOnlyNavDirections(R.id.actionRegistrationConfirmToLogin), null)
        }
        cancelButton.setOnClickListener { cancelListener(it) }

        // The submit button navigates to login exactly like the header's cancel button.
        val titleView = binding!!.btnSubmitLogin
        val titleScope = titleView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val titleListener = debounce(titleScope) {
            navigateToAction(findNavController(), ActionOnlyNavDirections(R.id.actionRegistrationConfirmToLogin), null)
        }
        titleView.setOnClickListener { titleListener(it) }

        val resendView = binding!!.resend
        val resendScope = resendView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val resendListener = debounce(resendScope) {
            // The request runs in the view lifecycle owner's lifecycleScope, not the debounce scope,
            // and only its launch is debounced.
            viewLifecycleOwner.lifecycleScope.launch {
                // Without a stored email the click does nothing and no request is sent.
                val pendingEmail = pendingEmail ?: return@launch
                val result = viewModel.resend(pendingEmail)
                if (result.isSuccess) {
                    val message = getString(R.string.hint_email_resend_success_message, pendingEmail)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    // After a successful resend both buttons are visible, so the user can go on to
                    // log in.
                    binding!!.btnSubmitLogin.visibility = View.VISIBLE
                } else {
                    // On failure the error's message, or null when the result carries no error, is
                    // shown briefly.
                    Toast.makeText(requireContext(), result.error?.let { it.toMessage() }, Toast.LENGTH_SHORT).show()
                }
            }
        }
        resendView.setOnClickListener { resendListener(it) }
    }
}
