// Plain stand-in for the hCaptcha Android SDK (com.hcaptcha.sdk), which the registry does not serve (only
// JitPack has it; catalogue §1), and a captcha service is not rebuilt (DEVELOPERS.md). Written from its
// callers (ui/authorization/registration, ui/authorization/password): verifyWithHCaptcha shows no
// challenge and reaches no server; it tells the open listeners, then answers the success listeners with
// a token made on this device, so registration and account restore go on to the backend stand-in, which
// does not check the token.
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HCaptcha {
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnOpenListener> openListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha setup() {
        return this;
    }

    /** Answers on the main thread after the caller returns, as the SDK's challenge dialog would. */
    public HCaptcha verifyWithHCaptcha() {
        main.post(() -> {
            for (OnOpenListener listener : new ArrayList<>(openListeners)) listener.onOpen();
            HCaptchaTokenResponse response = new HCaptchaTokenResponse(UUID.randomUUID().toString());
            for (OnSuccessListener<HCaptchaTokenResponse> listener : new ArrayList<>(successListeners)) listener.onSuccess(response);
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    /** The stand-in's verification does not fail, so a failure listener is never called. */
    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        openListeners.add(listener);
        return this;
    }
}
