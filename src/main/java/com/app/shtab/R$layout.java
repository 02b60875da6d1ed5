/*
 * Maps layout names to the integer ids Android uses to locate each layout in the app's compiled
 * resource table; code passes a field's value to setContentView or LayoutInflater.inflate, which
 * reads that layout and builds its view tree when the call runs. The fields are static and not
 * final, so callers read them at runtime instead of having them inlined, and an assignment
 * anywhere changes every later inflation. Every value starts with 0x7f0d, which keeps these apart
 * from the drawable (0x7f08) and font (0x7f09) ids, and in this listing the ids rise with the
 * names' alphabetical order.
 */
package com.app.shtab;

public final class R$layout {
  /**
   * All ids here are plain ints, so javac accepts a layout id where a drawable id is expected; the
   * mix-up only surfaces when the lookup runs and meets a resource of the wrong type.
   */
  public static int activity_authorization = 0x7f0d001c;

  public static int activity_main = 0x7f0d001d;

  public static int activity_start = 0x7f0d001e;

  public static int activity_wizard = 0x7f0d001f;

  /**
   * avatar_view is 0x7f0d0021 right after activity_wizard at 0x7f0d001f, so entry 0x0020 belongs
   * to no field in this class; ids here cannot be walked by counting.
   */
  public static int avatar_view = 0x7f0d0021;

  public static int bottom_sheet_abstract = 0x7f0d0022;

  public static int calendar_day_layout = 0x7f0d0023;

  public static int content_list_action_bottom_dialog_fragment = 0x7f0d002a;

  public static int content_list_bottom_item = 0x7f0d002b;

  public static int content_list_task_card = 0x7f0d002c;

  public static int custom_comment_item_view = 0x7f0d002d;

  public static int custom_editable_check_box = 0x7f0d002f;

  public static int custom_fields_labels_popup = 0x7f0d0030;

  public static int custom_file_item_view = 0x7f0d0031;

  public static int custom_member_view = 0x7f0d0032;

  public static int custom_menu_filter_item = 0x7f0d0033;

  public static int custom_status_view = 0x7f0d0034;

  public static int custom_subtask_item_view = 0x7f0d0035;

  public static int custom_task_info_executor_list = 0x7f0d0036;

  public static int custom_task_info_label_list = 0x7f0d0037;

  public static int custom_task_info_responsible_list = 0x7f0d0038;

  /**
   * dialog_column_sorting starts at 0x7f0d0049, 17 entries past custom_task_info_responsible_list
   * (0x7f0d0038), another gap that means each layout must be reached through its own field.
   */
  public static int dialog_column_sorting = 0x7f0d0049;

  public static int dialog_custom_field_date_time_picker = 0x7f0d004a;

  public static int dialog_custom_field_phone_edit = 0x7f0d004b;

  public static int dialog_executor_control_selection_fragment = 0x7f0d004c;

  public static int dialog_fragment_filters = 0x7f0d004d;

  public static int dialog_fragment_settings_view = 0x7f0d004e;

  public static int dialog_fragment_task_connections = 0x7f0d004f;

  public static int dialog_fragment_task_create = 0x7f0d0050;

  public static int dialog_fragment_task_deadline = 0x7f0d0051;

  public static int dialog_fragment_task_executor = 0x7f0d0052;

  public static int dialog_fragment_task_label = 0x7f0d0053;

  public static int dialog_fragment_task_priority = 0x7f0d0054;

  public static int dialog_fragment_task_responsible = 0x7f0d0055;

  public static int dialog_fragment_task_stage = 0x7f0d0056;

  public static int dialog_fragment_task_status = 0x7f0d0057;

  public static int dialog_login_settings = 0x7f0d0058;

  public static int fragment_apps = 0x7f0d005e;

  /**
   * fragment_billing1, fragment_billing2 and fragment_billing3 take three consecutive ids,
   * 0x7f0d005f to 0x7f0d0061; the digit is part of the name only, and nothing in this class turns
   * a number into one of these ids.
   */
  public static int fragment_billing1 = 0x7f0d005f;

  public static int fragment_billing2 = 0x7f0d0060;

  public static int fragment_billing3 = 0x7f0d0061;

  public static int fragment_change_passoword = 0x7f0d0062;

  public static int fragment_content_files = 0x7f0d0063;

  public static int fragment_content_view_board = 0x7f0d0064;

  public static int fragment_content_view_calendar = 0x7f0d0065;

  public static int fragment_content_view_list = 0x7f0d0066;

  public static int fragment_content_view_matrix = 0x7f0d0067;

  public static int fragment_content_view_page = 0x7f0d0068;

  public static int fragment_drawer_menu = 0x7f0d0069;

  public static int fragment_global_search = 0x7f0d006a;

  public static int fragment_login = 0x7f0d006b;

  public static int fragment_notifications = 0x7f0d006c;

  public static int fragment_password_change_confirm = 0x7f0d006d;

  public static int fragment_registration = 0x7f0d006e;

  public static int fragment_registration_confirm = 0x7f0d006f;

  public static int fragment_registration_success = 0x7f0d0070;

  public static int fragment_resource_emoji = 0x7f0d0071;

  public static int fragment_resource_icon = 0x7f0d0072;

  public static int fragment_resource_local_download = 0x7f0d0073;

  public static int fragment_restore_account = 0x7f0d0074;

  public static int fragment_room_filters = 0x7f0d0075;

  public static int fragment_room_views = 0x7f0d0076;

  public static int fragment_search_people_tab = 0x7f0d0077;

  public static int fragment_selector = 0x7f0d0078;

  public static int fragment_task_info = 0x7f0d0079;

  public static int fragment_token = 0x7f0d007a;

  public static int fragment_user_profile = 0x7f0d007b;

  public static int fragment_user_profile_calendar = 0x7f0d007c;

  public static int fragment_user_profile_chart = 0x7f0d007d;

  public static int fragment_user_profile_screenshots = 0x7f0d007e;

  public static int fragment_user_profile_statisticts = 0x7f0d007f;

  public static int fragment_wizard = 0x7f0d0080;

  /**
   * The four wizard steps sit at 0x7f0d0081 to 0x7f0d0084, so step n happens to equal 0x7f0d0080 +
   * n (step 3 is 0x7f0d0083), with fragment_wizard itself at 0x7f0d0080. Ids are assigned when
   * resources are compiled and move when layouts are added or removed, so code should pick a step
   * through its field, not by that sum.
   */
  public static int fragment_wizard_step1 = 0x7f0d0081;

  public static int fragment_wizard_step2 = 0x7f0d0082;

  public static int fragment_wizard_step3 = 0x7f0d0083;

  public static int fragment_wizard_step4 = 0x7f0d0084;

  public static int item_app = 0x7f0d0088;

  public static int item_drawer_left_menu = 0x7f0d0089;

  public static int item_group_login_buttons = 0x7f0d008a;

  public static int item_header_board_column = 0x7f0d008b;

  public static int item_header_drawer = 0x7f0d008c;

  public static int item_header_filters_dialog = 0x7f0d008d;

  public static int item_header_login = 0x7f0d008e;

  public static int item_header_logout = 0x7f0d008f;

  public static int item_header_register = 0x7f0d0090;

  public static int item_header_settings_dialog = 0x7f0d0091;

  public static int item_header_start = 0x7f0d0092;

  public static int item_header_task_info = 0x7f0d0093;

  public static int item_header_user_profile = 0x7f0d0094;

  public static int item_header_wizard = 0x7f0d0095;

  public static int item_member_invited = 0x7f0d0096;

  public static int item_member_team = 0x7f0d0097;

  public static int item_member_team_selected = 0x7f0d0098;

  public static int item_simple_spinner = 0x7f0d0099;

  /**
   * item_task_card (0x7f0d009a), content_list_task_card (0x7f0d002c) and layout_card_content
   * (0x7f0d00aa) are separate layouts; inflating the wrong one compiles, and the difference only
   * shows at runtime in the views it builds.
   */
  public static int item_task_card = 0x7f0d009a;

  public static int item_task_connection = 0x7f0d009b;

  public static int item_task_connection_lock = 0x7f0d009c;

  public static int item_task_content = 0x7f0d009d;

  public static int item_task_datasource = 0x7f0d009e;

  public static int item_task_deadline = 0x7f0d009f;

  public static int item_task_finalizing = 0x7f0d00a0;

  public static int item_task_input_comment = 0x7f0d00a1;

  public static int item_task_label = 0x7f0d00a2;

  public static int item_task_lite = 0x7f0d00a3;

  public static int item_task_priority = 0x7f0d00a4;

  public static int item_task_stage = 0x7f0d00a5;

  public static int item_task_status = 0x7f0d00a6;

  public static int item_task_viewtype = 0x7f0d00a7;

  public static int item_translation = 0x7f0d00a8;

  public static int layout_card_checklist = 0x7f0d00a9;

  public static int layout_card_content = 0x7f0d00aa;

  public static int layout_card_file = 0x7f0d00ab;

  public static int layout_card_subtask = 0x7f0d00ac;

  public static int layout_checklist_container = 0x7f0d00ad;

  public static int layout_comment_attachment_preview = 0x7f0d00ae;

  public static int layout_comment_container = 0x7f0d00af;

  public static int layout_content_header = 0x7f0d00b0;

  public static int layout_content_header_item = 0x7f0d00b1;

  public static int layout_content_header_toolbar = 0x7f0d00b2;

  public static int layout_currency_view_item = 0x7f0d00b3;

  public static int layout_custom_cost = 0x7f0d00b4;

  public static int layout_custom_date = 0x7f0d00b5;

  public static int layout_custom_duration = 0x7f0d00b6;

  public static int layout_custom_email = 0x7f0d00b7;

  public static int layout_custom_field_title_view = 0x7f0d00b8;

  public static int layout_custom_fields_container = 0x7f0d00b9;

  public static int layout_custom_files = 0x7f0d00ba;

  public static int layout_custom_link = 0x7f0d00bb;

  public static int layout_custom_menu = 0x7f0d00bc;

  public static int layout_custom_number = 0x7f0d00bd;

  public static int layout_custom_phone_view = 0x7f0d00be;

  public static int layout_custom_text = 0x7f0d00bf;

  public static int layout_custom_users = 0x7f0d00c0;

  public static int layout_dialog_fragment_details_header = 0x7f0d00c1;

  public static int layout_emoji_adapter_item = 0x7f0d00c2;

  public static int layout_file_attachments_container = 0x7f0d00c3;

  public static int layout_files_container = 0x7f0d00c4;

  public static int layout_filter_dialog_item = 0x7f0d00c5;

  public static int layout_filter_dialog_item_search = 0x7f0d00c6;

  public static int layout_forbidden_fragment = 0x7f0d00c7;

  public static int layout_global_search_item = 0x7f0d00c8;

  public static int layout_icon_adapter_item = 0x7f0d00c9;

  public static int layout_icon_node = 0x7f0d00ca;

  public static int layout_icon_room_node = 0x7f0d00cb;

  public static int layout_icon_team_node = 0x7f0d00cc;

  public static int layout_list_item_badge = 0x7f0d00cd;

  public static int layout_main_item_view = 0x7f0d00ce;

  public static int layout_page_cover = 0x7f0d00cf;

  public static int layout_password_validation_view = 0x7f0d00d0;

  public static int layout_phone_items = 0x7f0d00d1;

  public static int layout_room_node = 0x7f0d00d2;

  public static int layout_room_node_menu = 0x7f0d00d3;

  public static int layout_selectable_settings_item = 0x7f0d00d4;

  public static int layout_sorting_item_view = 0x7f0d00d5;

  public static int layout_subtask_container = 0x7f0d00d6;

  public static int layout_subtask_empty = 0x7f0d00d7;

  public static int layout_team_node = 0x7f0d00d8;

  public static int layout_team_node_menu = 0x7f0d00d9;

  /**
   * From layout_team_node_menu (0x7f0d00d9) the ids jump by 20 to here and then by 39 to
   * popup_layout_containder_currency (0x7f0d0115), so the 170 layout fields use only part of the
   * 264 values from 0x7f0d001c to 0x7f0d0123.
   */
  public static int menu_item_folder = 0x7f0d00ed;

  public static int menu_item_loading = 0x7f0d00ee;

  public static int popup_layout_containder_currency = 0x7f0d0115;

  /**
   * The four settings_pager_ ids are 0x7f0d0119 to 0x7f0d011c in name order menu, sorting,
   * subtask, view; those numbers follow spelling, so they imply no page order.
   */
  public static int settings_pager_menu = 0x7f0d0119;

  public static int settings_pager_sorting = 0x7f0d011a;

  public static int settings_pager_subtask = 0x7f0d011b;

  public static int settings_pager_view = 0x7f0d011c;

  /**
   * task_card_subtask_item (0x7f0d011e), layout_card_subtask (0x7f0d00ac) and
   * custom_subtask_item_view (0x7f0d0035) are three independent layouts; changing one leaves the
   * view trees of the others untouched.
   */
  public static int task_card_subtask_item = 0x7f0d011e;

  public static int view_custom_badge = 0x7f0d011f;

  public static int view_photo_viewer_overlay = 0x7f0d0121;

  public static int view_popup_link_menu = 0x7f0d0122;

  /**
   * The last field, at 0x7f0d0123, is the highest layout id here; like every field above it, it is
   * read from this class at runtime, so changing its number without the matching resource table
   * makes inflation load another layout or throw Resources.NotFoundException.
   */
  public static int widget_search_layout = 0x7f0d0123;
}
