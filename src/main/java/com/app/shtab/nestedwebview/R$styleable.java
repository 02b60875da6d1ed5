/*
 * Attribute ID array for NestedScrollWebView, with each attribute's index into it.
 */
package com.app.shtab.nestedwebview;

public final class R$styleable {
    /**
     * It has no initializer, so this index is 0, the first array slot.
     */
    public static int NestedScrollWebView_blockNestedScrollingOnInternalContentScrolls;
    public static int NestedScrollWebView_coordinatorBottomMatchingEnabled = 1;
    public static int[] NestedScrollWebView = {2130968710, 2130968936};
}
