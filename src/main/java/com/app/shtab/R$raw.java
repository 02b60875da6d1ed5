/*
 * Holds five int ids set by the static block, 2131951618 to 2131951622 in name order;
 * lets_encrypt_r11 comes before lets_encrypt_r3 because '1' sorts before '3'.
 */
package com.app.shtab;

public final class R$raw {
  public static int isrg_root_x1;
  
  public static int isrg_root_x2;
  
  public static int lets_encrypt_e1;
  
  public static int lets_encrypt_r11;
  
  public static int lets_encrypt_r3;
  
  static {
    lets_encrypt_r11 = 2131951621;
    lets_encrypt_e1 = 2131951620;
    isrg_root_x2 = 2131951619;
    isrg_root_x1 = 2131951618;
    lets_encrypt_r3 = 2131951622;
  }
}
