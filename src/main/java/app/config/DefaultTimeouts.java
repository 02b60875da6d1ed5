/*
 * Holds two fixed delays, initial and retry, each set to 150.
 */
package app.config;

public final class DefaultTimeouts {

    public final long initialDelay;

    public final long retryDelay;

    public DefaultTimeouts() {
        initialDelay = 150L;
        retryDelay = 150L;
    }
}
