/*
 * Holds three static int ids, prefixed 0x7f09, for Android font lookups.
 */
package com.app.shtab;

public final class R$font {
  public static int inter = 0x7f090000;

  public static int inter_medium = 0x7f090001;

  public static int inter_semi_bold = 0x7f090002;
}
