/*
 * Drives the login screen. On view creation it wires up the language toggle, the navigation links,
 * field validation and the submit button, then fills in the email from stored preferences.
 * Submitting validates both fields, which store the trimmed inputs in viewModel.token and
 * viewModel.userId. A coroutine then passes those values to viewModel.login, parses the returned
 * JSON with Gson and hands the credentials and token to ShtabSettings.authorize before starting
 * StartActivity. The binding exists only between onCreateView and onDestroyView, so every binding
 * access must fall inside that window.
 */
package com.app.shtab.ui.authorization.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.app.shtab.R
import com.app.shtab.di.AppConstants
import com.app.shtab.domain.enums.MyLocale
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.domain.models.users.user.login.LoginUserSuccessModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.ui.start.StartActivity
import com.app.shtab.utils.clicks
import com.app.shtab.utils.setDebouncedClickListener
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.hoc081098.flowext.throttleTime
import app.binding.AuthorizationBaseBinding
import directions.LoginActionDirections
import errors.isAccountActive
import errors.toMessage
import app.ui.LocaleUtils
import app.ui.navigateToAction
import kotlinx.coroutines.launch
import app.locale2.LocaleHelper
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

class LoginFragment : Fragment() {
    private var _binding: AuthorizationBaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private val viewModel: AuthorizationViewModel by viewModel()

    /**
     * Built in onViewCreated and then passed to GoogleSignIn.getClient.
     */
    private var signInOptions: GoogleSignInOptions? = null

    /**
     * Wraps the context before super.onAttach so the fragment's resources resolve in the saved
     * language. That language is read from default shared preferences under
     * "Locale.Helper.Selected.Language" and falls back to the device default language.
     */
    override fun onAttach(context: Context) {
        val language = Locale.getDefault().language
        super.onAttach(
            LocaleHelper.setLocale(
                context,
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("Locale.Helper.Selected.Language", language)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = AuthorizationBaseBinding.inflate(
            inflater, container, false
        )
        binding.viewModel = viewModel
        // Using the view lifecycle lets data binding observe viewModel values only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up binding reference to avoid memory leaks
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one.
        fetchSavedAccountInfoIfAvailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label shows the language a tap switches to: with "ru" active it shows txt_eng, and
        // with "en" it shows txt_ru. Any other language leaves the label unchanged.
        var locale = Locale(ShtabSettings.currentLanguage)
        if (locale.language.toString() == MyLocale.RU.locale) {
            binding.passwordGroup.tLang.setText(R.string.txt_eng)
        } else if (locale.language.toString() == MyLocale.EN.locale) {
            binding.passwordGroup.tLang.setText(R.string.txt_ru)
        }
        binding.passwordGroup.tLang.setDebouncedClickListener {
            // Re-reads ShtabSettings.currentLanguage on each tap instead of reusing the value from
            // view creation. For example, "ru" becomes Locale(EN) and the label becomes txt_ru. If
            // the language is neither, the current locale is still pushed to the view model and
            // LocaleHelper unchanged.
            locale = Locale(ShtabSettings.currentLanguage)
            val lang = locale.language.toString()
            if (lang == MyLocale.RU.locale) {
                locale = Locale(MyLocale.EN.locale)
                binding.passwordGroup.tLang.setText(R.string.txt_ru)
            } else if (lang == MyLocale.EN.locale) {
                locale = Locale(MyLocale.RU.locale)
                binding.passwordGroup.tLang.setText(R.string.txt_eng)
            }

            viewModel.locale.value = locale

            Logger.debug("LoginFragment change language locale = $locale")

            LocaleHelper.setLocale(
                requireActivity(), locale.language
            )
        }
        binding.passwordGroup.btnRegistration.setDebouncedClickListener {
            findNavController().navigateToAction(
                ActionOnlyNavDirections(R.id.actionLoginToRegistration),
                null
            )
        }


        binding.tForgotPassword.setDebouncedClickListener {
            findNavController().navigateToAction(
                ActionOnlyNavDirections(R.id.actionLoginToPasswordChange),
                null
            )
        }

        // Each field gets its own watcher so its layout error clears as soon as editing starts.
        binding.inputEmail.addTextChangedListener(
            InputErrorClearWatcher(binding.inputEmail)
        )
        binding.inputPassword.addTextChangedListener(
            InputErrorClearWatcher(binding.inputPassword)
        )

        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after validation.
        binding.inputEmail.setOnEditorActionListener { _, _, _ ->
            validateEmail()
            false
        }
        // The password field's IME action submits the form and consumes the event.
        binding.inputPassword.setOnEditorActionListener { _, _, _ ->
            binding.btnSubmitLogin.performClick()
            true
        }


        binding.btnSubmitLogin.setDebouncedClickListener {
            // With &&, the password is not checked and shows no error while the email is invalid.
            // Both validators must succeed because they fill viewModel.token and viewModel.userId,
            // which the !! reads below depend on.
            if (validateEmail() && validatePassword()) {
                // While progress is showing, taps are ignored, so a second login cannot start
                // during one in flight.
                if (!binding.btnSubmitLogin.isProgressActive()) {
                    val BASE_URL = ShtabSettings.baseUrl.toString()
                    if (BASE_URL.isEmpty()) {
                        // empty BASE_URL
                        val msg =
                            LocaleUtils.getLocalizedString(R.string.base_url_missing)
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        binding.btnSubmitLogin.hideProgress(R.string.btn_submit_txt_login)
                    } else {
                        binding.btnSubmitLogin.showProgress {
                            progressColor = resources.getColor(R.color.white, requireActivity().theme)
                            gravity = DrawableButton.GRAVITY_CENTER
                        }

                        // Tied to the view lifecycle, so the request's coroutine is cancelled when
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            val result = viewModel.login(
                                viewModel.token!!,
                                viewModel.userId!!,
                            )
                            if (result.isSuccess) {
                                // The data is cast to a nullable String; if it is null,
                                // userTokenModel stays null and the !! below throws.
                                val jsonTokenData = result.data as String?
                                ShtabSettings.pendingRegistrationEmail = null
                                val userTokenModel =
                                    jsonTokenData?.let {
                                        Gson().fromJson(
                                            it,
                                            LoginUserSuccessModel::class.java
                                        )
                                    }

                                val loginFormModel = LoginUserFormModel(
                                    viewModel.token!!,
                                    viewModel.userId!!
                                )

                                val completeTokenModel =
                                    CompleteTokenModel(
                                        userTokenModel!!.token,
                                        ""
                                    )
                                // Stores the email/password form together with the parsed token so
                                // that StartActivity can proceed authorized.
                                ShtabSettings.authorize(
                                    AuthorizationModel(
                                        loginFormModel,
                                        completeTokenModel
                                    )
                                )

                                // Finishing the host activity keeps Back from returning to the
                                // login screen.
                                startActivity(Intent(requireContext(), StartActivity::class.java))
                                requireActivity().finish()
                            }

                            // other errors
                            val error = result.error
                            // An error whose account is not active saves the email as
                            // pendingRegistrationEmail and navigates with
                            // LoginActionDirections(true).
                            if (error != null && !error.isAccountActive()) {
                                ShtabSettings.pendingRegistrationEmail =
                                    viewModel.token!!
                                findNavController().navigateToAction(
                                    LoginActionDirections(true),
                                    null
                                )
                            } else if (result.isError || result.isForbidden || result.isBadRequest) {
                                // hideProgress restores the button's login text so the user can
                                // retry.
                                error?.let { it.toMessage() }?.let {
                                    binding.btnSubmitLogin.hideProgress(R.string.btn_submit_txt_login)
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
            }
        }
        val isShtab =
            ShtabSettings.preferences
        // Prefills the email from "LOCAL_DATA_PENDING_REGISTRATION_EMAIL" when it is non-empty;
        // null or empty leaves the field as it is.
        if (isShtab.sharedPreferences.getString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", null)?.isNotEmpty() == true) {
            binding.inputEmail.setText(
                ShtabSettings.preferences.sharedPreferences.getString(
                    "LOCAL_DATA_PENDING_REGISTRATION_EMAIL",
                    null
                )
            )
        }

        // DEFAULT_SIGN_IN plus requestEmail asks Google sign-in for the basic profile and the
        // email address.
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        GoogleSignIn.getClient(requireActivity(), signInOptions!!)


        // The Google button has no action yet
        binding.inputsGroup.btnGoogle.setDebouncedClickListener { }

        // Opens LoginSettingsFragment as a child dialog tagged "settings", passing Type.BASIC
        // under the "type" argument.
        binding.hostSettings.setDebouncedClickListener {
            val settingsFragment = LoginSettingsFragment()
            settingsFragment.arguments = bundleOf("type" to Type.BASIC)
            settingsFragment.show(childFragmentManager, "settings")
        }
        // Logo taps are throttled to one per 300 ms, and each passing tap opens TokenFragment.
        // Collection stops when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.passwordGroup.headerLogo.clicks().throttleTime(300.milliseconds).collect {
                TokenFragment().show(childFragmentManager, "token")
            }
        }

    }


    private fun fetchSavedAccountInfoIfAvailable() {
        // The returned account is not used here
        GoogleSignIn.getLastSignedInAccount(requireContext())
    }

    /**
     * One watcher class serves both fields by dispatching on the view id. Clearing in
     * beforeTextChanged removes the error on the first keystroke.
     */
    private inner class InputErrorClearWatcher(private val view: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            when (view.id) {
                binding.inputEmail.id -> {
                    binding.emailLayout.error = null
                }

                binding.inputPassword.id -> {
                    binding.passwordLayout.error = null
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    fun validateEmail(): Boolean {
        val input = binding.inputEmail.text.toString().trim()
        val m = AppConstants.emailPattern.matcher(input)
        return if (input.isEmpty() || !m.matches()) {
            binding.inputEmail.error = resources.getString(R.string.error_invalid_email)
            false
        } else {
            viewModel.token = input
            binding.inputEmail.error = null
            true
        }
    }

    /**
     * Accepts a trimmed length of 8 or more, since 0..7 is the rejected range. For example,
     * "1234567" (7 characters) fails and "12345678" is stored in viewModel.userId. Unlike the
     * email check, errors go on passwordLayout rather than on the EditText.
     */
    fun validatePassword(): Boolean {
        val input = binding.inputPassword.text.toString().trim()
        return if (input.length !in 0..7) {
            viewModel.userId = input
            binding.passwordLayout.error = null
            true
        } else {
            binding.passwordLayout.error = resources.getString(R.string.error_password_length)
            false
        }
    }



}
