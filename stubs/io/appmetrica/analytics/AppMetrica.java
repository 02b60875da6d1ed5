// Plain stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics), which the registry
// does not serve (catalogue §1); an analytics service is not rebuilt (DEVELOPERS.md). Written from its
// callers (di/App.kt, ui/main/MainActivity.kt): it takes the configuration and the reports and sends
// nothing anywhere. (src/main/java/io/appmetrica/** is a decompiled piece of the SDK's internals and stays
// out of the build.)
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import io.appmetrica.analytics.profile.UserProfile;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void setUserProfileID(String profileId) {
    }

    public static void reportUserProfile(UserProfile profile) {
    }
}
