// Plain stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
// does not serve (catalogue §1); a crash-reporting service is not rebuilt (DEVELOPERS.md). Written from its
// callers (logging/CrashlyticsTree.kt, ui/main/MainActivity.kt): it takes the log lines, exceptions and
// user id and sends nothing anywhere.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }

    public void setUserId(String identifier) {
    }
}
