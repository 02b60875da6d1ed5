package actions

import app.logging.Logger
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.tasks.OnFailureListener

/**
 * The registration captcha's failure: logged; the form stays as it was, so the user can submit again.
 */
class HCaptchaFailureListener : OnFailureListener {
    override fun onFailure(e: HCaptchaException) {
        Logger.errorThrowable(e)
    }
}
