/*
 * Carries a username with its hCaptcha response; toString labels the token h-captcha-response.
 */
package app.pelrozo

data class PelroZoModel(
    val hCaptchaResponse: String,
    val username: String
) {
    override fun toString(): String {
        return "PelroZoModel(h-captcha-response=$hCaptchaResponse, username=$username)"
    }
}
