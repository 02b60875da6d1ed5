// Plain stand-in for AppMetrica's user profile (io.appmetrica.analytics.profile, not served; see
// io/appmetrica/analytics/AppMetrica.java): the profile ui/main/MainActivity.kt builds from attribute
// updates and reports. The stand-in sends nothing, so it keeps no attributes.
package io.appmetrica.analytics.profile;

public final class UserProfile {
    private UserProfile() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder apply(UserProfileUpdate update) {
            return this;
        }

        public UserProfile build() {
            return new UserProfile();
        }
    }
}
