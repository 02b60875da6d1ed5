/*
 * Final step of a password restore: the user enters a new password and a confirmation. Typing in
 * the first field runs PasswordValidator live, showing each rule in validationView and enabling
 * submit only when all pass. A debounced submit runs the rules again and compares both trimmed
 * fields; only when both checks pass does it call the view model's pelroZoDone with the uid and
 * restore token from the navigation args, and it moves to login on success. The binding exists
 * only between onCreateView and onDestroyView, and every listener reaches through it.
 */
package com.app.shtab.ui.authorization.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.shtab.R
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.ui.custom.PasswordValidator
import com.app.shtab.utils.ViewUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.auth.password.ChangePasswordFragmentArgs
import app.binding.PasswordFormBinding
import app.ui.navigateToAction
import app.subtask2.SearchTextWatcher
import editoractions.FragmentEditorActionHandler
import editoractions.MultiFragmentEditorActionHandler

class ChangePasswordFragment : Fragment() {

    private var _binding: PasswordFormBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so the watcher and the click lambdas must
     * only run while the view exists.
     */
    val binding get() = _binding!!

    private val viewModel: AuthorizationViewModel by inject()

    private val args: ChangePasswordFragmentArgs by navArgs()

    private val passwordValidator = PasswordValidator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's bound expressions get the view model and follow the view's lifecycle, not
        // the fragment's.
        _binding = PasswordFormBinding.inflate(inflater, container, false).apply {
            viewModel = this@ChangePasswordFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Debounced clicks, bound to each view's lifecycle scope when there is one
            val registrationScope =
                headerBinding.btnRegistration.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val onRegistrationClick = ViewUtils.debounce(registrationScope) {
                findNavController().navigateToAction(
                    ActionOnlyNavDirections(R.id.action_restoreAccountFragment_to_registration),
                    R.id.not_authorized_navigation
                )
            }
            headerBinding.btnRegistration.setOnClickListener { onRegistrationClick(it) }

            val toLoginScope = ivToLogin.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val onToLoginClick = ViewUtils.debounce(toLoginScope) {
                findNavController().navigateToAction(
                    ActionOnlyNavDirections(R.id.action_restoreAccountFragment_to_Login),
                    R.id.not_authorized_navigation
                )
            }
            ivToLogin.setOnClickListener { onToLoginClick(it) }

            // The watcher takes the fragment so it can reach the binding and the private
            // validator.
            inputPassword.addTextChangedListener(PasswordTextWatcher(inputPassword, this@ChangePasswordFragment))
            passwordField.addTextChangedListener(object : SearchTextWatcher() {
                // Editing the confirmation hides the mismatch message that a failed submit showed.
                override fun onTextChanged(text: String) {
                    binding.notEqualPasswordError.visibility = View.GONE
                }
            })
            inputPassword.setOnEditorActionListener(FragmentEditorActionHandler(this@ChangePasswordFragment, 1))
            passwordField.setOnEditorActionListener(MultiFragmentEditorActionHandler(1, this@ChangePasswordFragment))

            val submitScope = btnSubmitLogin.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val onSubmitClick = ViewUtils.debounce(submitScope) {
                // The rules run before the equality check, so validationView refreshes on every
                // submit even when the two fields differ.
                val rules = checkPasswordRules()
                val password = binding.inputPassword.text.toString().trim()
                // Both sides are trimmed, so " abc1 " and "abc1" compare equal, and the trimmed
                // value is the one that is sent.
                val checkPasswordsEquals = password.equals(binding.passwordField.text.toString().trim())
                if (rules && checkPasswordsEquals) {
                    // Runs in the view's lifecycle scope, so the request is cancelled if the view
                    // is destroyed; when the result is not a success, nothing is shown.
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (this@ChangePasswordFragment.viewModel
                                .pelroZoDone(password, args.uid, args.restoreToken)
                                .isSuccess()
                        ) {
                            findNavController().navigateToAction(
                                ActionOnlyNavDirections(R.id.ChangePasswordFragment_to_LoginFragment),
                                null
                            )
                        }
                    }
                } else {
                    // A single message covers both failures, so it also appears when the passwords
                    // match but a rule fails.
                    binding.notEqualPasswordError.visibility = View.VISIBLE
                }
            }
            btnSubmitLogin.setOnClickListener { onSubmitClick(it) }
        }
    }

    /** The password field's Next: the rules must pass before focus moves on. */
    fun validatePasswords(): Boolean = checkPasswordRules()

    /**
     * Returns true only when every rule is valid; an empty rule list also gives true, because
     * all() on an empty list is true.
     */
    private fun checkPasswordRules(): Boolean {
        val text = binding.inputPassword.text.toString().trim()
        val rules = passwordValidator.validate(text)
        binding.validationView.setRules(rules)
        return rules.all { it.isValid() }
    }

    class PasswordTextWatcher(
        private val view: EditText,
        private val fragment: ChangePasswordFragment
    ) : TextWatcher {

        /**
         * Picks the layout whose error to clear by comparing the watched view's id with each
         * field's id; the mismatch message is hidden in either case.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            with(view.id) {
                when {
                    this == fragment.binding.inputPassword.id -> {
                        fragment.binding.emailLayout.error = null
                    }

                    this == fragment.binding.passwordField.id -> {
                        fragment.binding.passwordLayout.error = null
                    }
                }
                fragment.binding.notEqualPasswordError.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Runs after every edit, so the submit button follows the current text. If any rule from
         * validate is invalid, the button is disabled until the text satisfies all of them.
         */
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString().trim()
            val rules = fragment.passwordValidator.validate(text)
            fragment.binding.validationView.setRules(rules)
            fragment.binding.btnSubmitLogin.isEnabled = rules.all { it.isValid() }
        }

    }
}
