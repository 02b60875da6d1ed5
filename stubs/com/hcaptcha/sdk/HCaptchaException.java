// Plain stand-in for the hCaptcha SDK's error (com.hcaptcha.sdk, not served; see HCaptcha.java): what a
// failure listener receives.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
}
