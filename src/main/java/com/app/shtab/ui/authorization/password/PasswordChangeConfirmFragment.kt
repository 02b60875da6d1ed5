/*
 * Shows the confirmation screen after a password-reset email, naming the address from the
 * navigation arguments, and offers resending or going to registration. Resending runs an hCaptcha
 * check whose success listener sends the token and email to the view model's restoreAccount, then
 * toasts the returned text or logs the error. The captcha client and its listeners are attached in
 * onViewCreated, before the resend button is wired. The binding is set in onCreateView and cleared
 * in onDestroyView.
 */
package com.app.shtab.ui.authorization.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.parseAsHtml
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.password.CaptchaFailureListener
import auth.PasswordChangeConfirmFragmentArgs
import base.Screen
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.utils.setDebouncedClickListener
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnSuccessListener
import app.binding.AuthorizationBaseBinding2 as FragmentPasswordChangeConfirmBinding
import kotlinx.coroutines.launch
import app.logging.Logger
import app.ui.navigateToAction
import errors.toMessage
import org.koin.android.ext.android.inject

class PasswordChangeConfirmFragment : Screen() {

    private val viewModel: AuthorizationViewModel by inject()
    private val navArgs: PasswordChangeConfirmFragmentArgs by navArgs()

    private var binding: FragmentPasswordChangeConfirmBinding? = null

    private lateinit var hCaptcha: HCaptcha

    /**
     * Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
     * destroyed, not merely when its view is.
     */
    private val successListener = OnSuccessListener<HCaptchaTokenResponse> { response ->
        val hCaptchaToken = response.tokenResult
        lifecycleScope.launch {
            val resource = viewModel.restoreAccount(navArgs.email, hCaptchaToken)
            // On success the response's result string is shown as a long toast.
            if (resource.isSuccess()) {
                Toast.makeText(
                    requireContext(),
                    resource.getDataOrThrow().result,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Logger.error(resource.error?.let { it.toMessage() })
            }
        }
    }

    private val failureListener = CaptchaFailureListener(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordChangeConfirmBinding.inflate(inflater, container, false)
        binding!!.bindViewModel(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; the binding!! calls are only valid between
        // onCreateView and this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hCaptcha = HCaptcha.getClient(requireActivity())
        hCaptcha.addOnFailureListener(failureListener)
        hCaptcha.addOnSuccessListener(successListener)

        // The string resource is formatted with the email and parsed as HTML so its markup renders
        // as styled text.
        binding!!.hintText.text =
            getString(R.string.hint_email_send_restore, navArgs.email).parseAsHtml()

        binding!!.buttons.btnRegistration.setDebouncedClickListener {
            findNavController().navigateToAction(
                PasswordChangeConfirmFragmentDirections.actionPasswordChangeConfirmToRegistration(),
                null
            )
        }

        binding!!.tEmailNotDeliveredResend.setDebouncedClickListener {
            // The outcome arrives asynchronously through the success and failure listeners
            // registered above.
            hCaptcha.setup().verifyWithHCaptcha()
        }
    }
}
