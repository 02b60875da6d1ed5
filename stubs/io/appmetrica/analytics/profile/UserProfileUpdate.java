// Plain stand-in for AppMetrica's profile attribute update (io.appmetrica.analytics.profile, not served;
// see io/appmetrica/analytics/AppMetrica.java): what an attribute's withValue gives to UserProfile.Builder.
package io.appmetrica.analytics.profile;

public final class UserProfileUpdate {
    UserProfileUpdate() {
    }
}
