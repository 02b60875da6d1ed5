/*
 * Holds nine public static int ids, one per menu name, which the static block sets when the class
 * is first initialized.
 */
package com.app.shtab;

public final class R$menu {
  public static int menu_bottom;
  
  public static int popup_menu_checklist_item;
  
  public static int popup_menu_task_card;
  
  public static int popup_menu_task_comment;
  
  public static int popup_menu_task_connection_type;
  
  public static int popup_menu_task_info;
  
  public static int popup_menu_task_list;
  
  public static int popup_menu_task_view;
  
  public static int popup_menu_tasks_filter;
  
  static {
    // The stores run out of order, yet the ids climb from 2131689472 to 2131689480 in name order,
    // from menu_bottom up to popup_menu_tasks_filter.
    popup_menu_tasks_filter = 2131689480;
    popup_menu_task_info = 2131689477;
    popup_menu_task_view = 2131689479;
    popup_menu_task_connection_type = 2131689476;
    popup_menu_checklist_item = 2131689473;
    popup_menu_task_card = 2131689474;
    popup_menu_task_comment = 2131689475;
    popup_menu_task_list = 2131689478;
    menu_bottom = 2131689472;
  }
}
