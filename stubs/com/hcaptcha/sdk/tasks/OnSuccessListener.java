// Plain stand-in for the hCaptcha SDK's listeners (com.hcaptcha.sdk.tasks, not served; see HCaptcha.java).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
