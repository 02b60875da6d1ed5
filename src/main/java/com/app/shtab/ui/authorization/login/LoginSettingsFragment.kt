/*
 * Shows a dialog where the user sets the server host used for login and saves it to
 * ShtabSettings.baseUrl. inflateRoot inflates the layout, binds its views and adds it to the
 * holder's container. onViewCreated then reads that binding to wire three things: a preset-host
 * button, clearing of the field error once text is typed, and an apply button that validates the
 * text before saving. The binding is assigned only in inflateRoot, so that method must run before
 * onViewCreated.
 */
package com.app.shtab.ui.authorization.login

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationViewModel
import com.app.shtab.utils.debounce
import com.app.shtab.utils.textChanges
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.scope.AndroidScopeComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.scope.Scope
import v3.BaseDialogFragment
import app.binding.DialogLoginSettingsBinding
import app.binding.RootViewHolder

class LoginSettingsFragment : BaseDialogFragment(R.layout.dialog_login_settings), AndroidScopeComponent {

    private var _binding: DialogLoginSettingsBinding? = null
    /**
     * Throws a NullPointerException if it is read before inflateRoot has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Reads the "type" argument as a String. It falls back to Type.BASIC when there are no
     * arguments or the lookup yields null.
     */
    val type by lazy { arguments?.let { args ->
        if (Build.VERSION.SDK_INT >= 34) {
            args.getParcelable("type", String::class.java)
        } else {
            // Before API 34 the untyped call is used, and the safe cast turns any non-String value
            // into null, which also leads to the fallback.
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("type") as? String
        }
    } ?: Type.BASIC }

    /**
     * Koin resolves this against the host activity, so it is the same instance that other
     * fragments of that activity receive.
     */
    private val viewModel by activityViewModel<AuthorizationViewModel>()

    override val scope: Scope
        get() = fragmentScope().value

    override fun inflateRoot(holder: RootViewHolder) {
        // The cast throws a ClassCastException if the holder's container is not a
        // CoordinatorLayout.
        val container = holder.container as CoordinatorLayout
        // attachToRoot is false because the view is attached later by addView.
        val view = layoutInflater.inflate(R.layout.dialog_login_settings, container, false)
        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.btn_apply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
        if (btnApply != null) {
            missingId = R.id.btn_shtab_host
            val btnShtabHost = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
            if (btnShtabHost != null) {
                missingId = R.id.et_host
                val etHost = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
                if (etHost != null) {
                    missingId = R.id.inputLayout
                    val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId)
                    if (inputLayout != null) {
                        val inflated = DialogLoginSettingsBinding(
                            view as ConstraintLayout,
                            btnApply,
                            btnShtabHost,
                            etHost,
                            inputLayout
                        )
                        _binding = inflated
                        container.addView(inflated.root)
                        // Returning here skips the throw below, which runs only after a failed
                        // lookup.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostButton = binding.btnShtabHost
        // Uses the button's view-tree lifecycle scope. If no owner is found, MainScope is used
        // instead, and it is not tied to this fragment.
        val hostClickScope = hostButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onHostClick = debounce(hostClickScope) { _: View ->
            binding.etHost.setText("https://tracker.example/")
        }
        hostButton.setOnClickListener { onHostClick(it) }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed. Blank
        // text is filtered out and does not clear an existing error.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.etHost
                .textChanges()
                .filterNotNull()
                .filter { it.isNotBlank() }
                .collectLatest { binding.etHost.error = null }
        }

        val applyButton = binding.btnApply
        val applyClickScope = applyButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onApplyClick = debounce(applyClickScope) { _: View ->
            val host = binding.etHost.text.toString()
            // matches() requires the whole text to fit the pattern, not just part of it.
            if (Patterns.WEB_URL.matcher(host).matches()) {
                // The host is saved before dismiss, so the stored value is in place when the
                // dialog closes.
                ShtabSettings.baseUrl = host
                dismiss()
            } else {
                binding.etHost.setError(getString(R.string.login_settings_host_name_error))
            }
        }
        applyButton.setOnClickListener { onApplyClick(it) }
    }

    /**
     * Nothing is torn down here.
     */
    override fun onDestroyRoot() {}
}
