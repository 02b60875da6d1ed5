// Plain stand-in for AppMetrica's profile attributes (io.appmetrica.analytics.profile, not served; see
// io/appmetrica/analytics/AppMetrica.java): the name attribute and custom number attributes that
// ui/main/MainActivity.kt sets.
package io.appmetrica.analytics.profile;

public final class Attribute {
    private Attribute() {
    }

    public static NameAttribute name() {
        return new NameAttribute();
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute();
    }

    public static final class NameAttribute {
        private NameAttribute() {
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate();
        }
    }

    public static final class NumberAttribute {
        private NumberAttribute() {
        }

        public UserProfileUpdate withValue(double value) {
            return new UserProfileUpdate();
        }
    }
}
