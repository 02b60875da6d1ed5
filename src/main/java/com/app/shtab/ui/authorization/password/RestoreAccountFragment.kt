/*
 * Runs the restore-account screen, where the user enters an email and passes an hCaptcha challenge
 * before the restore request is sent. The submit button calls validateEmail, which stores the
 * trimmed email in viewModel.token, and only then starts hCaptcha. When the captcha succeeds,
 * successListener sends the stored email and the captcha token to viewModel.pelroZo and acts on
 * the result. The binding exists only between onCreateView and onDestroyView. The hCaptcha
 * listeners are attached in onViewCreated, before the submit button can be used.
 */
package com.app.shtab.ui.authorization.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.Screen
import app.auth.password.CaptchaFailureListener
import com.app.shtab.R
import com.app.shtab.di.AppConstants
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.utils.setDebouncedClickListener
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnSuccessListener
import app.binding.PasswordChangeBaseBinding as FragmentRestoreAccountBinding
import editoractions.MultiFragmentEditorActionHandler
import kotlinx.coroutines.launch
import app.ui.navigateToAction
import org.koin.android.ext.android.inject

class RestoreAccountFragment : Screen() {

    private val viewModel by inject<AuthorizationViewModel>()

    private var binding: FragmentRestoreAccountBinding? = null

    private lateinit var hCaptcha: HCaptcha

    /**
     * Runs only after the captcha passes, so viewModel.token was already set by validateEmail on
     * the same submit click. Launching in the view lifecycle scope cancels the request if the view
     * is destroyed.
     */
    private val successListener = OnSuccessListener<HCaptchaTokenResponse> { response ->
        val hCaptchaToken = response.tokenResult
        viewLifecycleOwner.lifecycleScope.launch {
            val resource = viewModel.pelroZo(viewModel.token!!, hCaptchaToken)
            when (resource.isSuccess) {
                // On success, the email is passed on to the change-confirm screen.
                true -> findNavController().navigateToAction(
                    RestoreAccountFragmentDirections.actionRestoreAccountFragmentToChangeConfirm(
                        viewModel.token!!
                    )
                )
                // A bad request shows the not-found banner. Any other failure shows a toast, but
                // only when the error message is non-null and not blank.
                false -> when (resource.isBadRequest) {
                    true -> {
                        binding!!.notFoundEmailContainer.isVisible = true
                    }
                    else -> resource.error?.message?.let {
                        if (!it.isBlank())
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private val failureListener = CaptchaFailureListener(this, 1)

    fun validateEmail(): Boolean {

        val email = binding!!.inputEmail.text.toString().trim()

        return if (email.isEmpty() || !AppConstants.emailPattern.matcher(email).matches()) {
            binding!!.inputEmail.error =
                resources.getString(com.app.shtab.R.string.error_invalid_email)
            false
        } else {
            viewModel.token = email
            binding!!.inputEmail.error = null
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false so the view is not attached to the container; the fragment framework adds
        // the returned root itself.
        binding = FragmentRestoreAccountBinding.inflate(inflater, container, false)

        binding!!.apply {
            viewModel = this@RestoreAccountFragment.viewModel
            // Gives data binding the view lifecycle, so bound viewModel values update the layout
            // only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is created from the host activity each time the view is created.
        hCaptcha = HCaptcha.getClient(requireActivity())
        hCaptcha.addOnFailureListener(failureListener)
        hCaptcha.addOnSuccessListener(successListener)

        binding!!.headerBinding.btnRegistration.setDebouncedClickListener {
            findNavController().navigateToAction(
                ActionOnlyNavDirections(R.id.action_restoreAccountFragment_to_registration)
            )
        }

        binding!!.apply {
            ivToLogin.setDebouncedClickListener {
                findNavController().navigateToAction(
                    ActionOnlyNavDirections(R.id.action_restoreAccountFragment_to_Login)
                )
            }
            inputEmail.addTextChangedListener(EmailTextWatcher(inputEmail))
            inputEmail.setOnEditorActionListener(
                MultiFragmentEditorActionHandler(2, this@RestoreAccountFragment)
            )

            btnSubmitLogin.setDebouncedClickListener {
                if (validateEmail()) {
                    // The outcome arrives asynchronously through successListener or
                    // failureListener.
                    hCaptcha.setup().verifyWithHCaptcha()
                }
            }
        }
    }

    /**
     * An inner class, so it can reach the fragment's binding.
     */
    private inner class EmailTextWatcher(private val view: View) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            // Only the email field's own id clears the error on its surrounding layout.
            when (view.id) {
                binding!!.inputEmail.id -> binding!!.emailLayout.error = null
            }
            // Any edit hides the not-found banner, so a stale bad-request notice disappears once
            // the user starts typing.
            binding!!.notFoundEmailContainer.isVisible = false
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
