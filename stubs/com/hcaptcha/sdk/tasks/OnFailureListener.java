// Plain stand-in for the hCaptcha SDK's listeners (com.hcaptcha.sdk.tasks, not served; see HCaptcha.java).
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
