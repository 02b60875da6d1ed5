/*
 * Gives five navigation names consecutive int ids, 2131820544 to 2131820548 in name order, set by
 * field initializers.
 */
package com.app.shtab;

public final class R$navigation {
  public static int app_navigation = 2131820544;
  
  public static int authorized_navigation = 2131820545;
  
  public static int main_navigation = 2131820546;
  
  public static int nav_drawer_container = 2131820547;
  
  public static int not_authorized_navigation = 2131820548;
}
