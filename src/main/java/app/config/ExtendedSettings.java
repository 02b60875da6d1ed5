/*
 * Adds a nullable limit override and start and end indexes fixed at -1.
 */
package app.config;

public final class ExtendedSettings extends BaseSettings {

    public Integer limitOverride;
    public final int startIndex;
    public final int endIndex;

    public ExtendedSettings() {
        startIndex = -1;
        endIndex = -1;
    }
}
