/*
 * Confirms the registration e-mail link and then moves the user on. On creation the fragment
 * passes the uid and activation token from its navigation arguments to the shared
 * AuthorizationViewModel. Once the view exists it collects the view model's uiState. Loading shows
 * the progress bar, error hides it, and a tick fills the hint with a countdown value. On success
 * it starts WizardActivity in a fresh task and closes the current activity. The binding is only
 * valid between onCreateView and onDestroyView, and the login button offers a debounced way back
 * to the login screen.
 */
package com.app.shtab.ui.authorization.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.app.shtab.R
import com.app.shtab.ui.authorization.AuthorizationState
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.ui.wizard.WizardActivity
import com.app.shtab.utils.debounce
import com.google.android.material.button.MaterialButton
import app.binding.AuthProgressBinding
import app.ui.navigateToAction
import text.parseHtml as fromHtml
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.authorization.RegistrationSuccessFragmentArgs
import org.koin.android.ext.android.inject

class RegistrationSuccessFragment : BaseFragment() {

    private val viewModel: AuthorizationViewModel by inject()

    private val args: RegistrationSuccessFragmentArgs by navArgs()

    private var binding: AuthProgressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called in onCreate, not per view, so the request is made when the fragment is
        // created rather than each time its view is rebuilt.
        viewModel.handleMailConfirmation(args.uid, args.activationToken)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AuthProgressBinding.inflate(inflater, container, false)
        // Setting the view model and the view's lifecycle owner lets data-binding expressions in
        // the layout observe state only while the view is alive.
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so the binding!! uses in the collector must only
        // run while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view reaches CREATED and stops when it is destroyed;
            // collectLatest cancels work for a state as soon as a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collectLatest {
                    when {
                        it is AuthorizationState.ErrorState -> {
                            binding!!.progress.visibility = View.GONE
                        }

                        it == AuthorizationState.LoadingState -> {
                            binding!!.progress.visibility = View.VISIBLE
                        }

                        // NoneState leaves every view as it is.
                        it == AuthorizationState.NoneState -> {
                        }

                        it is AuthorizationState.SuccessState -> {
                            binding!!.progress.visibility = View.GONE
                            binding!!.tHintSuccess.visibility = View.VISIBLE
                            val tt = Intent(requireContext(), WizardActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK makes WizardActivity the root of a
                            // new task, so Back cannot return to this screen.
                            tt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The intent's extras are passed on as the start options
                            requireContext().startActivity(tt, tt.extras)
                            requireActivity().finish()
                        }

                        it is AuthorizationState.TickState -> {
                            binding!!.progress.visibility = View.GONE
                            binding!!.tHintSuccess.visibility = View.VISIBLE
                            // The tick value is formatted into the string resource, and the result
                            // is parsed as HTML before display.
                            binding!!.tHintSuccess.text =
                                fromHtml(getString(R.string.hint_registration_success, it.value))
                        }
                    }
                }
            }
        }

        // The cast throws ClassCastException if btnLogin is not a MaterialButton.
        val buttonLogin = binding!!.headerBinding.btnLogin as MaterialButton
        // Debounced clicks run in the button's lifecycle scope, or in a main scope when it has none
        val lifecycleOwner = buttonLogin.findViewTreeLifecycleOwner()
        val coroutineScope = lifecycleOwner?.lifecycle?.coroutineScope ?: MainScope()
        val debouncedClick = debounce(coroutineScope) {
            // This navigates to the login screen through the action id with no arguments.
            findNavController().navigateToAction(ActionOnlyNavDirections(R.id.actionRegistrationSuccessToLogin), null)
        }
        buttonLogin.setOnClickListener { debouncedClick(it) }
    }

}
