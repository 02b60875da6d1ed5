/*
 * Shows the user profile screen and performs logout from it. onCreateView inflates the data-bound
 * layout and attaches the view model, onViewCreated fits the layout to the system bars, wires the
 * exit button and fills the action bar from the current team, and onDestroyView drops the binding.
 * Tapping exit shows the progress bar and calls logout, which awaits logoutResource and then
 * either wipes local session state and opens the authorization screen, or hides the progress bar
 * and shows the server's message.
 */
package com.app.shtab.ui.main.user.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.app.shtab.R
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.utils.debounce
import app.binding.ProgressBarBaseBinding as FragmentUserProfileBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.UserProfileViewModel

class UserProfileFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so code that can run after the view is gone
     * must use safe calls on it.
     */
    private var binding: FragmentUserProfileBinding? = null
    private val viewModel: UserProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_user_profile, container, false
        )
        binding?.vm = viewModel
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even though the fragment itself may live on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on onCreateView having run first, which the fragment
        // lifecycle ensures before onViewCreated.
        with(binding!!) {
            root.applyInsetter {
                type(navigationBars = true) {
                    padding(horizontal = true, bottom = true)
                }
                type(statusBars = true) {
                    margin(top = true)
                }
            }
            actionBar.ivExit.let { view ->
                // Debounce within the view's lifecycle scope, or a main scope if the view has no owner
                val scope = view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val exitFromAccountListener = debounce(scope) {
                    // The progress bar is hidden again only inside the success branch or the error
                    // branch of logout.
                    binding!!.progressBar.visibility = View.VISIBLE
                    logout()
                }

                view.setOnClickListener { exitFromAccountListener(it) }
            }
            // With no current team the action bar keeps its layout defaults, and a missing name
            // becomes an empty string for the avatar.
            ShtabSettings.currentTeam?.apply {
                actionBar.avatarView.bindAvatar(full_name.orEmpty(), color, avatar, true)
                actionBar.tvName.text = full_name
            }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so the coroutine is cancelled if the fragment is
     * destroyed mid-request.
     */
    private fun logout() = lifecycleScope.launch {
        val resource = logoutResource(viewModel)
        // A result with no data counts as a finished logout, like success or no content, so the
        // local session is cleared even when the server returns no body.
        if (resource.data == null || resource.isSuccess() || resource.isNoContent()) {
            viewModel.database.clearAll()
            binding?.progressBar?.visibility = View.GONE
            ShtabSettings.authorizedFlag.set(false)
            ShtabSettings.isStarted = false
            with(ShtabSettings.preferences) {
                editor = preferences.edit()
                editor?.putBoolean("LOCAL_DATA_AUTHORIZED", false)
                editor?.apply()
            }
            ShtabSettings.currentUserDetail.value = null
            ShtabSettings.appBus.setIsAuthorized(false)
            with(ShtabSettings.preferences) {
                editor = preferences.edit()
                editor?.remove("LOCAL_DATA_COMPLETE_TOKEN")
                editor?.apply()
            }
            // Clear all stored preferences but keep the configured base URL
            with(ShtabSettings.preferences) {
                // The base URL is read before clear() because clear() removes it; a separate edit
                // writes it back, and nothing is written if it was never set.
                val baseUrl = preferences.getString("LOCAL_DATA_BASE_URL", null)
                editor = preferences.edit()
                editor?.clear()
                editor?.apply()
                if (baseUrl != null) {
                    editor = preferences.edit()
                    editor?.putString("LOCAL_DATA_BASE_URL", baseUrl)
                    editor?.apply()
                }
            }
            // The current activity is finished after starting authorization, so Back cannot return
            // to the signed-out screen.
            startActivity(Intent(requireContext(), AuthorizationActivity::class.java))
            requireActivity().finish()
        }
        if (resource.isError() || resource.isForbidden() || resource.isBadRequest()) {
            // With no message, neither the toast nor the progress bar change happens.
            resource.message?.let { message ->
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
