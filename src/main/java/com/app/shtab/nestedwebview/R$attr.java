/*
 * Integer resource IDs for two custom attributes; the same values appear in the styleable array.
 */
package com.app.shtab.nestedwebview;

public final class R$attr {
    public static int blockNestedScrollingOnInternalContentScrolls = 2130968710;
    public static int coordinatorBottomMatchingEnabled = 2130968936;
}
