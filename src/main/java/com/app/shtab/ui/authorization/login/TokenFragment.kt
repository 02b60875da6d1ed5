/*
 * Lets the user sign in with a token instead of a login form: a base URL field is prefilled, and a
 * debounced submit stores the URL and a token-only AuthorizationModel in ShtabSettings, then opens
 * StartActivity and finishes the current activity. _binding is lateinit, so inflateBinding must
 * have set it before onViewCreated reads it.
 */
package com.app.shtab.ui.authorization.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.utils.ViewUtils
import kotlinx.coroutines.MainScope
import bindings.FragmentTokenBinding
import app.binding.RootViewHolder
import base.BaseBindingFragment

class TokenFragment : BaseBindingFragment(R.layout.fragment_token) {

    private lateinit var _binding: FragmentTokenBinding

    override fun inflateBinding(holder: RootViewHolder) {
        // Inflated with attachToRoot false and then added by hand, so the form ends up inside
        // holder.secondary rather than in a root of its own.
        val hostBinding = FragmentTokenBinding.inflate(LayoutInflater.from(context), holder.secondary as ViewGroup, false)
        _binding = hostBinding
        (holder.secondary as ViewGroup).addView(_binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.etBaseUrl.setText("https://workspace.example/")

        // Debounced click, bound to the view's lifecycle scope when there is one
        val submitButton = _binding.btnSubmitLogin
        val submitScope = submitButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onSubmitClick = ViewUtils.debounce(submitScope) {
            // Field text is used exactly as typed, with no trimming or checks; the login form
            // parts are empty strings and the token comes from etAddSubtask.
            ShtabSettings.baseUrl = _binding.etBaseUrl.text.toString()
            ShtabSettings.authorize(
                AuthorizationModel(
                    LoginUserFormModel("", ""),
                    CompleteTokenModel(_binding.etAddSubtask.text.toString(), "")
                )
            )
            startActivity(
                Intent(
                    requireContext(),
                    com.app.shtab.ui.start.StartActivity::class.java
                )
            )
            // Finishing the host activity drops the sign-in screens, so Back from StartActivity
            // does not return here.
            requireActivity().finish()
        }
        submitButton.setOnClickListener { onSubmitClick(it) }
    }
}
