// Plain stand-in for AppMetrica's configuration (io.appmetrica.analytics, not served; see AppMetrica.java),
// with the builder calls di/App.kt makes. The stand-in sends nothing, so it keeps no settings.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    private AppMetricaConfig() {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder withAppVersion(String appVersion) {
            return this;
        }

        public Builder withAppOpenTrackingEnabled(boolean enabled) {
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig();
        }
    }
}
