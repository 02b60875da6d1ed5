// Plain stand-in for the hCaptcha SDK's token response (com.hcaptcha.sdk, not served; see HCaptcha.java).
package com.hcaptcha.sdk;

public final class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
