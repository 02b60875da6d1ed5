/*
 * Drives a registration form: it fills an inflated form binding, toggles the UI language,
 * validates the input fields and puts an hCaptcha check in front of submission. Validators copy
 * trimmed field text into the shared AuthorizationViewModel, and a text watcher does the same for
 * the last name, so submitRegistration later reads those view-model fields as its arguments. A
 * submit click runs the validators in order and then opens the captcha; the captcha success
 * listener is given this fragment. submitRegistration maps the response status to navigation, an
 * inline message or a toast.
 */
package com.app.shtab.ui.authorization.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.binding.AuthFormBaseBinding
import app.logging.Logger
import app.ui.navigateToAction
import app.ui.setupNameInput
import app.ui.authorization.FragmentEditorActionListener
import actions.HCaptchaFailureListener
import actions.HCaptchaOpenListener
import app.ui.authorization.RegistrationEditorActionListener
import actions.RegistrationNavigationAction
import com.app.shtab.R
import com.app.shtab.di.AppConstants
import com.app.shtab.domain.Resource
import com.app.shtab.domain.enums.MyLocale
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.utils.debounce
import com.google.gson.Gson
import com.hcaptcha.sdk.HCaptcha
import editoractions.MultiFragmentEditorActionHandler
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import responses.DefaultResponse
import java.util.Locale

class RegistrationFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes this to the activity, so values written here stay visible to
     * other fragments of the same activity.
     */
    val viewModel: AuthorizationViewModel by sharedViewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; every access below asserts it with !!,
     * so code must not touch it outside that window.
     */
    var binding: AuthFormBaseBinding? = null
    /**
     * Created in onCreateView from the host activity; onViewCreated attaches its listeners, which
     * relies on onCreateView having run first.
     */
    var hCaptcha: HCaptcha? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hCaptcha = HCaptcha.getClient(requireActivity())

        binding = AuthFormBaseBinding.inflate(inflater, container, false)
        // Layout binding expressions read from this view model, and the view lifecycle owner makes
        // observable bindings update and stop with the view.
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A var because the language click handler below reassigns it.
        var locale: Locale = Locale(ShtabSettings.getLanguage2())

        val lang = locale.language.toString()
        // The label shows the language the user can switch to: with Russian active it shows the
        // English label, and the reverse for English; any other language leaves the label as the
        // layout set it.
        if (lang == MyLocale.RU.locale) {
            binding!!.headerBinding.tLang.setText(R.string.txt_eng)
        } else if (lang == MyLocale.EN.locale) {
            binding!!.headerBinding.tLang.setText(R.string.txt_ru)
        }
        binding!!.headerBinding.tLang.apply {
            // Clicks are debounced within the lifecycle scope of the view's owner
            val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val language = debounce(scope) { view1: View ->
                locale = Locale(ShtabSettings.getLanguage2())
                val language = locale.language.toString()
                if (language == MyLocale.RU.locale) {
                    locale = Locale(MyLocale.EN.locale)
                    binding!!.headerBinding.tLang.setText(R.string.txt_ru)
                } else if (language == MyLocale.EN.locale) {
                    locale = Locale(MyLocale.RU.locale)
                    binding!!.headerBinding.tLang.setText(R.string.txt_eng)
                }
                // If the stored language is neither Russian nor English, the locale read from
                // settings is published unchanged and the label is not touched.
                viewModel.locale.value = locale
                Logger.debug("RegistrationFragment change language locale = $locale")
            }
            setOnClickListener { language(it) }
        }

        binding!!.headerBinding.btnLogin.apply {
            // Falls back to MainScope when the button has no lifecycle owner in its view tree; the
            // debounce is then not tied to the view lifecycle.
            val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val login = debounce(scope) { view1: View ->
                this@RegistrationFragment.findNavController()
                    .navigateToAction(ActionOnlyNavDirections(R.id.actionRegistrationToLogin), null)
            }
            setOnClickListener { login(it) }
        }

        // Each watcher knows its own field, so it can clear that field's error or, for the last
        // name, copy the text into the view model.
        binding!!.inputFirstName.addTextChangedListener(FieldTextWatcher(binding!!.inputFirstName, this))
        binding!!.inputLastName.addTextChangedListener(FieldTextWatcher(binding!!.inputLastName, this))
        binding!!.inputEmail.addTextChangedListener(FieldTextWatcher(binding!!.inputEmail, this))
        binding!!.inputPassword.addTextChangedListener(
            FieldTextWatcher(binding!!.inputPassword, fragment = this)
        )
        binding!!.inputConfirmPassword.addTextChangedListener(
            FieldTextWatcher(binding!!.inputConfirmPassword, this)
        )

        binding!!.inputFirstName.apply {
            setupNameInput(this)
            setOnEditorActionListener(FragmentEditorActionListener(this@RegistrationFragment, 0))
        }
        binding!!.inputLastName.apply {
            setupNameInput(this)
            setOnEditorActionListener(RegistrationEditorActionListener(this@RegistrationFragment, 0))
        }
        binding!!.inputEmail.apply {
            setOnEditorActionListener(
                MultiFragmentEditorActionHandler(
                    3,
                    this@RegistrationFragment
                )
            )
        }
        binding!!.inputPassword.apply {
            setOnEditorActionListener(FragmentEditorActionListener(this@RegistrationFragment, 1))
        }
        binding!!.inputConfirmPassword.apply {
            setOnEditorActionListener(RegistrationEditorActionListener(this@RegistrationFragment, 1))
        }
        binding!!.btnSubmitRegistration.apply {
            val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            // The && chain stops at the first failing validator, so only that field shows a new
            // error and later fields keep their old error state; each validator that passes also
            // writes its value into the view model.
            val submit = debounce(scope) { input: View ->
                if (validateFirstName() && validateEmail() && validatePasswordLength() && validatePasswordConfirmation()) {
                    // A captcha is only requested while no submission is in progress
                    if (!binding!!.btnSubmitRegistration.isProgressActive()) {
                        // The progress state is checked here, but only the failure paths in
                        // submitRegistration call hideProgress.
                        hCaptcha!!.setup().verifyWithHCaptcha()
                    }
                }
            }
            setOnClickListener { submit(it) }
        }

        // RegistrationSuccessListener receives this fragment, so it can call submitRegistration.
        hCaptcha!!
            .addOnSuccessListener(RegistrationSuccessListener(this))
            .addOnFailureListener(HCaptchaFailureListener())
            .addOnOpenListener(HCaptchaOpenListener())
    }

    /**
     * Expects the validators and the last-name watcher to have set the view-model fields; email,
     * token and userId are asserted non-null. The status checks below are separate ifs, so every
     * branch whose condition matches runs.
     */
    suspend fun submitRegistration(userResponseToken: String) {
        val response = viewModel.registration(
            viewModel.email!!,
            viewModel.password,
            viewModel.token!!,
            viewModel.userId!!,
            userResponseToken
        )
        if (isSuccess(response)) {
            // Progress is not hidden on success because the screen navigates away.
            findNavController().navigateToAction(RegistrationNavigationAction(false), null)
        }
        if (isBadRequest(response)) {
            // A bad-request payload is treated as a JSON string; it is parsed into
            // DefaultResponse, and a non-empty message replaces the title text and makes the form
            // container visible.
            val errorMessage = response.data as String?
            binding!!.btnSubmitRegistration.hideProgress(R.string.btn_submit_txt_register)
            if (errorMessage != null) {
                val defaultResponse: DefaultResponse =
                    Gson().fromJson(errorMessage, DefaultResponse::class.java)!!
                if (defaultResponse.message.isNotEmpty()) {
                    binding!!.formContainer.visibility = View.VISIBLE
                    binding!!.titleText.text = defaultResponse.message
                }
            }
        }
        val errorMessage = response.message
        // Error and forbidden responses show the message as a toast; with no message, the button
        // keeps its progress state.
        if ((isError(response) || isForbidden(response)) && errorMessage != null) {
            binding!!.btnSubmitRegistration.hideProgress(R.string.btn_submit_txt_register)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
        // Bad gateway is checked through the status directly and handled the same way as error and
        // forbidden.
        if (response.status == Resource.Status.BAD_GATEWAY && errorMessage != null) {
            binding!!.btnSubmitRegistration.hideProgress(R.string.btn_submit_txt_register)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun validateFirstName(): Boolean {
        val userName = binding!!.inputFirstName.text.toString().trim()
        return if (userName.isNotEmpty()) {
            // The trimmed first name is stored in viewModel.email, which submitRegistration passes
            // as its first argument.
            viewModel.email = userName
            binding!!.thirdInputLayout.error = null
            true
        } else {
            binding!!.thirdInputLayout.error =
                resources.getString(R.string.error_firstname_empty)
            false
        }
    }

    fun validateEmail(): Boolean {
        val userEmail = binding!!.inputEmail.text.toString().trim()
        val pattern = AppConstants.emailPattern
        val matcher = pattern.matcher(userEmail)
        // Blank input fails before the pattern is even considered; a matching address is stored in
        // viewModel.token, the third registration argument.
        return if (userEmail.isNotEmpty() && matcher.matches()) {
            viewModel.token = userEmail
            binding!!.inputEmail.error = null
            true
        } else {
            binding!!.inputEmail.error =
                resources.getString(R.string.error_invalid_email)
            false
        }
    }

    fun validatePasswordLength(): Boolean {
        val length = binding!!.inputPassword.text!!.length
        // Counts the untrimmed text, so spaces count: 7 characters fail, 8 pass.
        return if (length in 0..7) {
            binding!!.fifthInputLayout.error =
                resources.getString(R.string.error_password_length)
            false
        } else {
            binding!!.fifthInputLayout.error = null
            true
        }
    }

    fun validatePasswordConfirmation(): Boolean {
        val password = binding!!.inputPassword.text.toString().trim()
        val passwordConfirm = binding!!.inputConfirmPassword.text.toString().trim()
        // Both sides are trimmed before comparing, so " abc " matches "abc"; on a match the
        // trimmed password goes to viewModel.userId, the fourth registration argument.
        return if (password == passwordConfirm) {
            viewModel.userId = password
            binding!!.firstInputLayout.error = null
            true
        } else {
            binding!!.firstInputLayout.error =
                resources.getString(R.string.error_password_confirm)
            false
        }
    }

    inner class FieldTextWatcher(
        private val view: View,
        private val fragment: RegistrationFragment
    ) : TextWatcher {
        /**
         * Clears a field's error as soon as editing starts, matching on view id; the last-name
         * field has no branch here.
         */
        override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (view.id) {
                binding!!.inputFirstName.id -> {
                    binding!!.thirdInputLayout.error = null
                }

                binding!!.inputEmail.id -> {
                    binding!!.secondInputLayout.error = null
                }

                binding!!.inputPassword.id -> {
                    binding!!.fifthInputLayout.error = null
                }

                binding!!.inputConfirmPassword.id -> {
                    binding!!.firstInputLayout.error = null
                }
            }
        }

        override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Only the last-name watcher acts here, copying the trimmed text into
            // viewModel.password on every edit; that value is the second registration argument.
            if (view.id == binding!!.inputLastName.id)
                viewModel.password = binding!!.inputLastName.text.toString().trim()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
