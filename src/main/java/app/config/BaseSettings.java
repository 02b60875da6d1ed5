/*
 * Holds a mutable level starting at 1 and a fixed limit of -1.
 */
package app.config;

public class BaseSettings {

    public int level = 1;
    public final int limit;

    public BaseSettings() {
        limit = -1;
    }
}
