/*
 * Handles a successful hCaptcha check for RegistrationFragment. It first checks that a server base
 * URL is configured. If none is set, it shows a toast and restores the submit button's label.
 * Otherwise it puts the submit button into progress mode and runs submitRegistration with the
 * captcha token.
 */
package com.app.shtab.ui.authorization.registration

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnSuccessListener
import app.ui.getLocalizedString
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.launch

class RegistrationSuccessListener(
    private val fragment: RegistrationFragment,
) : OnSuccessListener<HCaptchaTokenResponse> {

    override fun onSuccess(response: HCaptchaTokenResponse) {
        val tokenResult = response.tokenResult

        Log.d("hCaptcha", "hCaptcha success")

        // The check happens before progress is shown, so a missing URL never leaves the button
        // spinning.
        if (ShtabSettings.baseUrl.isEmpty()) {
            Toast.makeText(fragment.context, R.string.base_url_missing.getLocalizedString(), Toast.LENGTH_SHORT).show()
            fragment.binding!!.btnSubmitRegistration.hideProgress(R.string.btn_submit_txt_register)
            return
        }

        fragment.binding!!.btnSubmitRegistration.showProgress(ProgressSettingsBlock(fragment))
        // The submit runs in the view's lifecycle scope and is cancelled if the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // This is the token the captcha returned on success.
            fragment.submitRegistration(tokenResult)
        }
    }
}
