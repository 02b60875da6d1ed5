/*
 * Maps drawable names to the integer ids Android uses to find each drawable in the app's compiled
 * resource table: code hands a field's value to a lookup such as ContextCompat.getDrawable or
 * View.setBackgroundResource, and the platform resolves it when that call runs. Every field is
 * public, static and not final, so javac does not copy the values into callers; they read the
 * field at runtime, and an assignment anywhere changes what every later lookup receives. Each
 * value starts with 0x7f08, and within this listing the ids grow as the names go down the
 * alphabet.
 */
package com.app.shtab;

/**
 * Only static fields and no methods, so an instance holds nothing; callers reach each id through
 * the class name, and all of them share a single copy per loaded class.
 */
public final class R$drawable {
  /**
   * Android reads an id in three parts: the top byte is the package (0x7f), the next byte is the
   * resource type (0x08 for every field here) and the low 16 bits are the entry index (0x0077 for
   * this one). A value only fits the resource table built with it, so a hand-edited number
   * resolves to some other drawable or throws Resources.NotFoundException.
   */
  public static int action_archive = 0x7f080077;

  /**
   * action_archive and action_archive_16 hold separate ids, 0x7f080077 and 0x7f080078, so one name
   * being a prefix of the other links nothing; each resolves to its own drawable.
   */
  public static int action_archive_16 = 0x7f080078;

  /**
   * Since these ints are not constants, they are set by the class's static initializer, which runs
   * on the first read of any field here; after that every read returns the stored value.
   */
  public static int all_in_one = 0x7f080079;

  public static int archive = 0x7f08007a;

  /**
   * arrow_left (0x7f08007b) and ic_arrow_left (0x7f080977) are unrelated ids, so code using one is
   * unaffected by a change to the drawable behind the other.
   */
  public static int arrow_left = 0x7f08007b;

  public static int at_email = 0x7f08007c;

  /**
   * No field holds 0, the value Android treats as no resource (Resources.ID_NULL), so 0 can serve
   * as an empty marker without clashing with any id here.
   */
  public static int attachment = 0x7f08007d;

  public static int audio = 0x7f08007e;

  /**
   * Ids are not consecutive: audio is 0x7f08007e and this one is 0x7f080080, so a neighbor's id
   * cannot be reached by adding one.
   */
  public static int avatar_background_circle = 0x7f080080;

  public static int avatar_view_background = 0x7f080081;

  public static int background_answer_light_blue_r8 = 0x7f080084;

  public static int background_counter = 0x7f080086;

  public static int background_gradient = 0x7f080087;

  public static int background_gradient_menu_item = 0x7f080088;

  public static int background_rounded_button_r2 = 0x7f080089;

  public static int background_rounded_gradient_button_r8 = 0x7f08008a;

  public static int background_spinner = 0x7f08008b;

  public static int baseline_circle_24 = 0x7f08008d;

  /**
   * Because the field is not final it is not a compile-time constant, and Java rejects it as a
   * case label in a switch; code branching on drawable ids needs if/else comparisons with ==.
   */
  public static int bell = 0x7f08008e;

  public static int bell_20 = 0x7f08008f;

  public static int bg_ripple_transparent = 0x7f080090;

  public static int bg_search_widget_rounded_4 = 0x7f080091;

  public static int blocked = 0x7f080092;

  public static int blue_plus_24 = 0x7f080093;

  public static int board = 0x7f080094;

  public static int bottom_navigation_item_background = 0x7f080095;

  public static int bottom_navigation_item_background_selected = 0x7f080096;

  public static int bottom_sheet_background = 0x7f080097;

  public static int bottom_sheet_handle = 0x7f080098;

  public static int btn_background = 0x7f080099;

  public static int btn_background_empty = 0x7f08009a;

  public static int btn_background_gradient_r4 = 0x7f08009b;

  /**
   * burger follows btn_background_gradient_r4 with a step of nine (0x7f08009b to 0x7f0800a4). Ids
   * are handed out when resources are compiled and can shift when drawables are added or removed,
   * so code should keep the field reference, never a copied number.
   */
  public static int burger = 0x7f0800a4;

  public static int calendar = 0x7f0800a5;

  public static int calendar_circle_day_background = 0x7f0800a6;

  public static int calendar_rectangle_day_background = 0x7f0800a7;

  public static int checkbox_swipe = 0x7f0800a8;

  public static int checklist = 0x7f0800a9;

  public static int circle_border_fill_green = 0x7f0800aa;

  public static int circle_border_fill_white = 0x7f0800ab;

  public static int circle_border_light_gray = 0x7f0800ac;

  public static int circle_plus = 0x7f0800ad;

  public static int comment = 0x7f0800b1;

  public static int control = 0x7f0800c5;

  public static int copy = 0x7f0800c6;

  public static int creator = 0x7f0800c7;

  public static int custom_check_track = 0x7f0800c8;

  public static int custom_select_track = 0x7f0800c9;

  public static int custom_selector = 0x7f0800ca;

  public static int custom_thumb = 0x7f0800cb;

  public static int datasource = 0x7f0800cc;

  public static int date = 0x7f0800cd;

  public static int deadline = 0x7f0800d0;

  public static int delete = 0x7f0800d1;

  public static int divider_gray = 0x7f0800d7;

  public static int docs = 0x7f0800d8;

  public static int done = 0x7f0800d9;

  public static int dont_drag_column_background = 0x7f0800da;

  public static int download = 0x7f0800db;

  public static int drag_and_drop = 0x7f0800dc;

  public static int duration = 0x7f0800dd;

  /**
   * edit_16 (0x7f0800de) and ic_edit_16 (0x7f080996) are two distinct drawables despite the shared
   * ending; picking the wrong one still compiles and only shows on screen.
   */
  public static int edit_16 = 0x7f0800de;

  /**
   * After edit_16 at 0x7f0800de the ids resume at 0x7f080961, a step of 0x883 (2179) in the entry
   * index, so the index says nothing about how many fields lie between two names here.
   */
  public static int emoji_smile_simple = 0x7f080961;

  public static int favorite_off = 0x7f080962;

  public static int file_placeholder = 0x7f080963;

  public static int file_preview_background = 0x7f080964;

  public static int file_title_gradient = 0x7f080965;

  public static int file_title_placeholder = 0x7f080966;

  public static int files = 0x7f080967;

  public static int files_placeholder = 0x7f080968;

  public static int filter_item_expand_vertical_icon_state = 0x7f080969;

  public static int filter_selectable_one = 0x7f08096a;

  public static int filters = 0x7f08096b;

  public static int folder_open = 0x7f08096c;

  public static int forbidden = 0x7f08096d;

  public static int gant = 0x7f08096e;

  public static int help = 0x7f080971;

  public static int host_settings = 0x7f080972;

  /**
   * ic_all_in_one_16 and ic_all_in_one_24 (0x7f080973, 0x7f080974) differ from all_in_one
   * (0x7f080079); the three are looked up independently.
   */
  public static int ic_all_in_one_16 = 0x7f080973;

  public static int ic_all_in_one_24 = 0x7f080974;

  /**
   * The four ic_arrow_ ids run 0x7f080976 to 0x7f080979 in name order down, left, right, up, so
   * the numbers follow spelling, not a rotation; code mapping directions to icons must name each
   * field.
   */
  public static int ic_arrow_down = 0x7f080976;

  public static int ic_arrow_left = 0x7f080977;

  public static int ic_arrow_right = 0x7f080978;

  public static int ic_arrow_up = 0x7f080979;

  public static int ic_burger_16 = 0x7f08097a;

  public static int ic_burger_24 = 0x7f08097b;

  public static int ic_chain_16 = 0x7f080982;

  public static int ic_chain_24 = 0x7f080983;

  public static int ic_checkbox = 0x7f080984;

  public static int ic_choice_16 = 0x7f080985;

  public static int ic_choice_24 = 0x7f080986;

  public static int ic_circle_plus = 0x7f080987;

  /**
   * ic_close_16 and ic_close_16_body are separate entries (0x7f08098a, 0x7f08098b) even though
   * both contain 16, and ic_close_24 is a third.
   */
  public static int ic_close_16 = 0x7f08098a;

  public static int ic_close_16_body = 0x7f08098b;

  public static int ic_close_24 = 0x7f08098c;

  public static int ic_colorpicker_16 = 0x7f08098d;

  public static int ic_colorpicker_24 = 0x7f08098e;

  public static int ic_cover_16 = 0x7f08098f;

  public static int ic_cover_24 = 0x7f080990;

  public static int ic_deadline_16 = 0x7f080991;

  public static int ic_deadline_24 = 0x7f080992;

  public static int ic_default_notification_small = 0x7f080993;

  public static int ic_done_16 = 0x7f080994;

  public static int ic_done_24 = 0x7f080995;

  public static int ic_edit_16 = 0x7f080996;

  public static int ic_edit_24 = 0x7f080997;

  public static int ic_exit = 0x7f080998;

  public static int ic_eye_clossed_16 = 0x7f080999;

  public static int ic_eye_clossed_24 = 0x7f08099a;

  public static int ic_eye_normal_16 = 0x7f08099b;

  public static int ic_eye_normal_24 = 0x7f08099c;

  public static int ic_favorite_off_16 = 0x7f08099d;

  public static int ic_favorite_off_24 = 0x7f08099e;

  public static int ic_favorite_on_16 = 0x7f08099f;

  public static int ic_favorite_on_24 = 0x7f0809a0;

  public static int ic_feed_16 = 0x7f0809a1;

  public static int ic_feed_24 = 0x7f0809a2;

  public static int ic_feed_32 = 0x7f0809a3;

  public static int ic_finance_16 = 0x7f0809a4;

  public static int ic_finance_24 = 0x7f0809a5;

  public static int ic_finance_32 = 0x7f0809a6;

  public static int ic_finance_gradient_16 = 0x7f0809a7;

  public static int ic_finance_gradient_24 = 0x7f0809a8;

  public static int ic_hashtag = 0x7f0809a9;

  public static int ic_help_16 = 0x7f0809ab;

  public static int ic_help_24 = 0x7f0809ac;

  public static int ic_info16 = 0x7f0809ad;

  public static int ic_info_24 = 0x7f0809ae;

  public static int ic_language_16 = 0x7f0809b0;

  public static int ic_language_24 = 0x7f0809b1;

  public static int ic_lightning = 0x7f0809b2;

  public static int ic_link_16 = 0x7f0809b3;

  public static int ic_link_24 = 0x7f0809b4;

  public static int ic_load_16 = 0x7f0809b5;

  public static int ic_load_24 = 0x7f0809b6;

  public static int ic_move_to_16 = 0x7f0809ba;

  public static int ic_move_to_24 = 0x7f0809bb;

  public static int ic_new_view_16 = 0x7f0809c0;

  public static int ic_new_view_24 = 0x7f0809c1;

  public static int ic_number_16 = 0x7f0809c2;

  public static int ic_number_24 = 0x7f0809c3;

  public static int ic_partner_program_16 = 0x7f0809c4;

  public static int ic_partner_program_24 = 0x7f0809c5;

  public static int ic_payment_16 = 0x7f0809c6;

  public static int ic_payment_24 = 0x7f0809c7;

  public static int ic_pic_16 = 0x7f0809c8;

  public static int ic_pic_24 = 0x7f0809c9;

  public static int ic_price_16 = 0x7f0809ca;

  public static int ic_price_24 = 0x7f0809cb;

  public static int ic_rate_16 = 0x7f0809cc;

  public static int ic_rate_24 = 0x7f0809cd;

  public static int ic_rate_gradient_16 = 0x7f0809ce;

  public static int ic_rate_gradient_24 = 0x7f0809cf;

  public static int ic_rate_gradient_fill_32 = 0x7f0809d0;

  public static int ic_repeat_16 = 0x7f0809d1;

  public static int ic_repeat_24 = 0x7f0809d2;

  public static int ic_reports_16 = 0x7f0809d3;

  public static int ic_reports_24 = 0x7f0809d4;

  public static int ic_reports_32 = 0x7f0809d5;

  public static int ic_room_icon = 0x7f0809d6;

  public static int ic_save_16 = 0x7f0809d7;

  public static int ic_save_24 = 0x7f0809d8;

  public static int ic_search_16 = 0x7f0809d9;

  public static int ic_search_24 = 0x7f0809da;

  public static int ic_share_16 = 0x7f0809dc;

  public static int ic_share_24 = 0x7f0809dd;

  public static int ic_sorting = 0x7f0809de;

  public static int ic_start = 0x7f0809df;

  public static int ic_start_16 = 0x7f0809e0;

  public static int ic_step_1_fill = 0x7f0809e1;

  public static int ic_step_2_empty = 0x7f0809e2;

  public static int ic_step_2_fill = 0x7f0809e3;

  public static int ic_step_3_empty = 0x7f0809e4;

  public static int ic_step_3_fill = 0x7f0809e5;

  public static int ic_step_4_flag_empty = 0x7f0809e6;

  public static int ic_step_4_flag_fill = 0x7f0809e7;

  public static int ic_step_passed = 0x7f0809e8;

  public static int ic_stop_24 = 0x7f0809e9;

  public static int ic_tags_16 = 0x7f0809ea;

  public static int ic_tags_24 = 0x7f0809eb;

  public static int ic_tariff_16 = 0x7f0809ec;

  public static int ic_tariff_24 = 0x7f0809ed;

  public static int ic_tariff_business = 0x7f0809ee;

  public static int ic_tariff_free = 0x7f0809ef;

  public static int ic_tariff_pro = 0x7f0809f0;

  public static int ic_team_16 = 0x7f0809f1;

  public static int ic_team_24 = 0x7f0809f2;

  public static int ic_team_icon = 0x7f0809f3;

  public static int ic_text_16 = 0x7f0809f4;

  public static int ic_text_24 = 0x7f0809f5;

  public static int ic_tile_16 = 0x7f0809f6;

  public static int ic_tile_24 = 0x7f0809f7;

  public static int ic_widgets = 0x7f0809f8;

  public static int image = 0x7f0809f9;

  public static int label_header_background = 0x7f0809fb;

  public static int language = 0x7f0809fc;

  public static int line_light_blue_1 = 0x7f0809fd;

  public static int line_vertical = 0x7f0809fe;

  public static int list = 0x7f0809ff;

  public static int list_item_badge_background = 0x7f080a00;

  public static int logo_apple = 0x7f080a01;

  public static int logo_google = 0x7f080a02;

  public static int logo_team = 0x7f080a03;

  public static int logo_yandex = 0x7f080a04;

  public static int matrix = 0x7f080a1a;

  public static int menu_selected_background = 0x7f080a1b;

  public static int menu_vertical = 0x7f080a1c;

  public static int menu_vertical_16 = 0x7f080a1d;

  public static int my_task_16 = 0x7f080a43;

  public static int number = 0x7f080a52;

  public static int other_grey = 0x7f080a53;

  public static int page = 0x7f080a54;

  public static int page_manage_cover_background_r4 = 0x7f080a55;

  public static int pager_default_dot = 0x7f080a56;

  public static int pager_selected_dot = 0x7f080a57;

  public static int pager_tab_selector = 0x7f080a58;

  public static int person = 0x7f080a59;

  public static int phone = 0x7f080a5a;

  public static int pic = 0x7f080a5b;

  public static int plus = 0x7f080a5c;

  public static int price = 0x7f080a5d;

  public static int primary_med = 0x7f080a5e;

  public static int priority = 0x7f080a5f;

  public static int priority_16 = 0x7f080a60;

  public static int progressbar_bg = 0x7f080a61;

  public static int project = 0x7f080a62;

  public static int rate = 0x7f080a63;

  public static int rectangle_black_r8 = 0x7f080a64;

  public static int rectangle_blue_r8 = 0x7f080a65;

  public static int rectangle_body_r8 = 0x7f080a66;

  public static int rectangle_extra_light_blue = 0x7f080a67;

  public static int rectangle_extra_light_blue_r8 = 0x7f080a68;

  public static int rectangle_extra_light_r8 = 0x7f080a69;

  public static int rectangle_green_r8 = 0x7f080a6a;

  public static int rectangle_light_black_r8 = 0x7f080a6b;

  public static int rectangle_light_blue_r8 = 0x7f080a6c;

  public static int rectangle_light_r8 = 0x7f080a6d;

  /**
   * The five rectangle_priority_ ids, 0x7f080a6e through 0x7f080a72, are ordered critical, empty,
   * immediate, important, low by spelling alone, so comparing these numbers gives no ranking of
   * priorities.
   */
  public static int rectangle_priority_critical_r8 = 0x7f080a6e;

  public static int rectangle_priority_empty_r8 = 0x7f080a6f;

  public static int rectangle_priority_immediate_r8 = 0x7f080a70;

  public static int rectangle_priority_important_r8 = 0x7f080a71;

  public static int rectangle_priority_low_r8 = 0x7f080a72;

  public static int rectangle_usual_r8 = 0x7f080a73;

  public static int rectangle_white_r8 = 0x7f080a74;

  public static int ripple_circle = 0x7f080a75;

  public static int rounded_button_black_r2 = 0x7f080a76;

  public static int rounded_button_blue_r2 = 0x7f080a77;

  public static int rounded_button_white = 0x7f080a78;

  public static int sample = 0x7f080a79;

  public static int sample_circle = 0x7f080a7a;

  public static int sample_three_icons = 0x7f080a7b;

  public static int save = 0x7f080a7c;

  public static int script = 0x7f080a7d;

  /**
   * search (0x7f080a7e), search_24_body (0x7f080a7f), ic_search_16 (0x7f0809d9) and ic_search_24
   * (0x7f0809da) are four independent entries; holding one gives no access to the others.
   */
  public static int search = 0x7f080a7e;

  public static int search_24_body = 0x7f080a7f;

  public static int searchview_background = 0x7f080a80;

  public static int selectable_settings_drawable_state = 0x7f080a81;

  public static int settings = 0x7f080a82;

  public static int settings_outline_16 = 0x7f080a83;

  public static int shadow = 0x7f080a84;

  public static int shadow_left_menu = 0x7f080a85;

  public static int shadow_left_menu_item = 0x7f080a86;

  public static int shadow_top = 0x7f080a87;

  public static int shadow_top_bottom = 0x7f080a88;

  /**
   * shtab_logo and shtab_logotype are adjacent but distinct (0x7f080a89, 0x7f080a8a); the longer
   * name is not a variant of the shorter one in any lookup, and each id stands alone.
   */
  public static int shtab_logo = 0x7f080a89;

  public static int shtab_logotype = 0x7f080a8a;

  public static int slash = 0x7f080a8b;

  public static int splash_screen = 0x7f080a8c;

  public static int stage = 0x7f080a8d;

  public static int status = 0x7f080a8e;

  public static int status_16 = 0x7f080a8f;

  public static int subtask = 0x7f080a90;

  public static int table = 0x7f080a91;

  public static int tags = 0x7f080a92;

  public static int task = 0x7f080a93;

  public static int task_card_name_selector = 0x7f080a94;

  public static int task_card_panel_background_right = 0x7f080a95;

  public static int telegram = 0x7f080a96;

  public static int time = 0x7f080a98;

  public static int timeline = 0x7f080a99;

  public static int union = 0x7f080a9c;

  public static int users = 0x7f080a9d;

  public static int video = 0x7f080a9e;

  /**
   * view_border_empty_blue_r20 and view_border_empty_blue_r4 differ only in the suffix; since
   * every field is an int, using the wrong one of such near-identical names compiles without
   * complaint and only changes what is drawn.
   */
  public static int view_border_empty_blue_r20 = 0x7f080a9f;

  public static int view_border_empty_blue_r4 = 0x7f080aa0;

  public static int view_border_empty_body_r4 = 0x7f080aa1;

  public static int view_border_empty_extra_light_blue_r6 = 0x7f080aa2;

  public static int view_border_empty_gradient_r8 = 0x7f080aa3;

  public static int view_border_empty_grey_lighter = 0x7f080aa4;

  public static int view_border_empty_grey_lighter_r4 = 0x7f080aa5;

  public static int view_border_empty_grey_lighter_r8 = 0x7f080aa6;

  public static int view_border_empty_light_blue_r4 = 0x7f080aa7;

  public static int view_border_fill_black_r2 = 0x7f080aa8;

  public static int view_border_fill_blue_r20 = 0x7f080aa9;

  public static int view_border_fill_blue_r4 = 0x7f080aaa;

  public static int view_border_fill_extra_light_blue_r4 = 0x7f080aab;

  public static int view_border_fill_extra_light_blue_r6 = 0x7f080aac;

  public static int view_border_fill_extra_light_r4 = 0x7f080aad;

  public static int view_border_fill_extra_light_r6 = 0x7f080aae;

  public static int view_border_fill_extra_light_r8 = 0x7f080aaf;

  public static int view_border_fill_green_r4 = 0x7f080ab0;

  public static int view_border_fill_grey_r2 = 0x7f080ab1;

  public static int view_border_fill_light_blue_r4 = 0x7f080ab2;

  public static int view_border_fill_red_r4 = 0x7f080ab3;

  public static int view_border_fill_white_grey_lighter4 = 0x7f080ab4;

  public static int view_border_fill_white_grey_lighter6 = 0x7f080ab5;

  public static int view_border_fill_white_grey_lighter8 = 0x7f080ab6;

  public static int view_border_fill_white_r16 = 0x7f080ab7;

  public static int view_border_fill_white_r4 = 0x7f080ab8;

  public static int view_border_fill_white_r8 = 0x7f080ab9;

  /**
   * The 30 view_border_ ids run without a gap from 0x7f080a9f to 0x7f080abc (0xabc minus 0xa9f is
   * 29, plus one), unlike most stretches here, but that holds only as long as no drawable sorting
   * among them is added or removed.
   */
  public static int view_border_left_empty_grey_lighter_r4 = 0x7f080aba;

  public static int view_border_right_empty_grey_lighter_r4 = 0x7f080abb;

  public static int view_border_roundedr4 = 0x7f080abc;

  public static int view_bottom_line_extra_light = 0x7f080abd;

  public static int view_fill_green_task_r4 = 0x7f080abe;

  public static int vk = 0x7f080abf;

  /**
   * The last field holds 0x7f080ac0, the largest id in the class; with the smallest at 0x7f080077,
   * the 317 fields spread across 2634 possible values, so most numbers in that range match no
   * field here.
   */
  public static int youtube = 0x7f080ac0;
}
