/*
 * Gives integer resource IDs for two XML files in the app's resources.
 */
package com.app.shtab;

public final class R$xml {
    public static int file_paths = 2132213760;
    public static int network_security = 2132213761;
}
