package actions

import app.logging.Logger
import com.hcaptcha.sdk.tasks.OnOpenListener

/**
 * The registration captcha's challenge was shown.
 */
class HCaptchaOpenListener : OnOpenListener {
    override fun onOpen() {
        Logger.debug("hCaptcha opened")
    }
}
