/*
 * Maps 179 icon names, each a public static int field, to distinct int ids that the static block
 * fills in when the class is first initialized.
 */
package com.app.shtab;

/**
 * Ids rise by one in the alphabetical order of the field names, from 2131755008 for ic_activity_16
 * to 2131755186 for ic_unlock_24, with no gaps and no repeats in that range.
 */
public final class R$mipmap {
  /**
   * Most names come as a _16 and _24 pair whose ids differ by one; this field gets 2131755008 and
   * ic_activity_24 gets 2131755009.
   */
  public static int ic_activity_16;
  
  public static int ic_activity_24;
  
  /**
   * ic_all_in_one_16 holds 2131755010, right after the ic_activity pair, since "ac" sorts before
   * "al".
   */
  public static int ic_all_in_one_16;
  
  public static int ic_all_in_one_24;
  
  public static int ic_answer_16;
  
  public static int ic_answer_24;
  
  public static int ic_article_16;
  
  public static int ic_article_24;
  
  public static int ic_assing_to_me_16;
  
  public static int ic_assing_to_me_24;
  
  /**
   * ic_at_16 (2131755018) follows ic_assing_to_me_24 (2131755017) because 's' sorts before 't'. It
   * comes before ic_attach_16 (2131755020) because '_' sorts before 't'.
   */
  public static int ic_at_16;
  
  public static int ic_at_24;
  
  public static int ic_attach_16;
  
  public static int ic_attach_24;
  
  public static int ic_block_16;
  
  public static int ic_block_24;
  
  public static int ic_burger_16;
  
  public static int ic_burger_24;
  
  public static int ic_chain_16;
  
  public static int ic_chain_24;
  
  public static int ic_check_16;
  
  public static int ic_check_24;
  
  public static int ic_choice_16;
  
  public static int ic_choice_24;
  
  /**
   * Digits sort before letters, so ic_circle_16 (2131755032) and ic_circle_24 (2131755033) come
   * ahead of ic_circle_plus_40.
   */
  public static int ic_circle_16;
  
  public static int ic_circle_24;
  
  /**
   * The only name with a _40 suffix and no _16 or _24 partner; it takes 2131755034, the single
   * value between ic_circle_24 and ic_collapse_16 (2131755035).
   */
  public static int ic_circle_plus_40;
  
  public static int ic_collapse_16;
  
  public static int ic_collapse_24;
  
  public static int ic_colorpicker_16;
  
  public static int ic_colorpicker_24;
  
  public static int ic_contractor_16;
  
  public static int ic_contractor_24;
  
  public static int ic_cover_16;
  
  public static int ic_cover_24;
  
  public static int ic_currency_16;
  
  public static int ic_currency_24;
  
  public static int ic_deadline_16;
  
  public static int ic_deadline_24;
  
  public static int ic_description_16;
  
  public static int ic_description_24;
  
  public static int ic_direction_16;
  
  public static int ic_direction_24;
  
  public static int ic_doc_16;
  
  public static int ic_doc_24;
  
  public static int ic_drag_and_drop_16;
  
  public static int ic_drag_and_drop_24;
  
  public static int ic_dropdown_16;
  
  public static int ic_dropdown_24;
  
  public static int ic_edit_16;
  
  public static int ic_edit_24;
  
  public static int ic_emojies_16;
  
  public static int ic_emojies_24;
  
  public static int ic_envelope_16;
  
  public static int ic_envelope_24;
  
  /**
   * ic_eye_clossed_16 holds 2131755063 and its _24 partner holds 2131755064. Both come before
   * ic_eye_normal at 2131755065 and 2131755066.
   */
  public static int ic_eye_clossed_16;
  
  public static int ic_eye_clossed_24;
  
  public static int ic_eye_normal_16;
  
  public static int ic_eye_normal_24;
  
  /**
   * The off pair (2131755067, 2131755068) comes before the on pair (2131755069, 2131755070) since
   * 'f' sorts before 'n'.
   */
  public static int ic_favorite_off_16;
  
  public static int ic_favorite_off_24;
  
  public static int ic_favorite_on_16;
  
  public static int ic_favorite_on_24;
  
  public static int ic_feed_16;
  
  public static int ic_feed_24;
  
  public static int ic_filter_16;
  
  public static int ic_filter_24;
  
  public static int ic_finance_16;
  
  public static int ic_finance_24;
  
  public static int ic_formula_16;
  
  public static int ic_formula_24;
  
  public static int ic_full_screen_16;
  
  public static int ic_full_screen_24;
  
  /**
   * ic_gant_16 (2131755081) and ic_gant_24 (2131755082) sit between ic_full_screen_24 (2131755080)
   * and ic_help_16 (2131755083).
   */
  public static int ic_gant_16;
  
  public static int ic_gant_24;
  
  public static int ic_help_16;
  
  public static int ic_help_24;
  
  public static int ic_history_16;
  
  public static int ic_history_24;
  
  public static int ic_info_16;
  
  public static int ic_info_24;
  
  public static int ic_integrations_16;
  
  public static int ic_integrations_24;
  
  public static int ic_language_16;
  
  public static int ic_language_24;
  
  /**
   * ic_launcher and its three suffixed variants are the only names with no size number. They take
   * 2131755093 through 2131755096, with the bare name first because a name sorts before any longer
   * name that starts with it.
   */
  public static int ic_launcher;
  
  public static int ic_launcher_background;
  
  public static int ic_launcher_foreground;
  
  public static int ic_launcher_monochrome;
  
  /**
   * ic_link_16 and ic_link_24 (2131755097, 2131755098) come before ic_links_16 and ic_links_24
   * (2131755099, 2131755100) because '_' sorts before 's'.
   */
  public static int ic_link_16;
  
  public static int ic_link_24;
  
  public static int ic_links_16;
  
  public static int ic_links_24;
  
  public static int ic_list_16;
  
  public static int ic_list_24;
  
  /**
   * ic_load (2131755103, 2131755104) comes before ic_lock (2131755105, 2131755106) because 'a'
   * sorts before 'c'.
   */
  public static int ic_load_16;
  
  public static int ic_load_24;
  
  public static int ic_lock_16;
  
  public static int ic_lock_24;
  
  public static int ic_magnifier_16;
  
  public static int ic_magnifier_24;
  
  public static int ic_mark_16;
  
  public static int ic_mark_24;
  
  public static int ic_matrix_16;
  
  public static int ic_matrix_24;
  
  public static int ic_mixer_16;
  
  public static int ic_mixer_24;
  
  public static int ic_move_to_16;
  
  public static int ic_move_to_24;
  
  public static int ic_new_view_16;
  
  public static int ic_new_view_24;
  
  public static int ic_number_16;
  
  public static int ic_number_24;
  
  public static int ic_operation_16;
  
  public static int ic_operation_24;
  
  public static int ic_partner_program_16;
  
  public static int ic_partner_program_24;
  
  public static int ic_payment_16;
  
  public static int ic_payment_24;
  
  public static int ic_phone_16;
  
  public static int ic_phone_24;
  
  public static int ic_pic_16;
  
  public static int ic_pic_24;
  
  public static int ic_pin_16;
  
  public static int ic_pin_24;
  
  public static int ic_price_16;
  
  public static int ic_price_24;
  
  public static int ic_private_project_16;
  
  public static int ic_private_project_24;
  
  public static int ic_process_16;
  
  public static int ic_process_24;
  
  public static int ic_progress_16;
  
  public static int ic_progress_24;
  
  public static int ic_question_16;
  
  public static int ic_question_24;
  
  public static int ic_rate_16;
  
  public static int ic_rate_24;
  
  public static int ic_reccurring_16;
  
  public static int ic_reccurring_24;
  
  /**
   * ic_refrash_16 holds 2131755147 and its differently spelled partner ic_refresh_24 holds
   * 2131755148. They stay adjacent because "refrash" sorts just before "refresh".
   */
  public static int ic_refrash_16;
  
  public static int ic_refresh_24;
  
  /**
   * ic_repeat_16 (2131755149) is a separate entry from ic_task_repeat_16 (2131755175). The two
   * repeat pairs sit far apart because the ids follow the full name.
   */
  public static int ic_repeat_16;
  
  public static int ic_repeat_24;
  
  public static int ic_reports_16;
  
  public static int ic_reports_24;
  
  public static int ic_sample_16;
  
  public static int ic_sample_24;
  
  public static int ic_save_16;
  
  public static int ic_save_24;
  
  public static int ic_scheduled_16;
  
  public static int ic_scheduled_24;
  
  public static int ic_search_16;
  
  public static int ic_search_24;
  
  public static int ic_send_16;
  
  public static int ic_send_24;
  
  public static int ic_share_16;
  
  public static int ic_share_24;
  
  public static int ic_sorting_16;
  
  public static int ic_sorting_24;
  
  public static int ic_split_16;
  
  public static int ic_split_24;
  
  public static int ic_stack_16;
  
  public static int ic_stack_24;
  
  public static int ic_table_16;
  
  public static int ic_table_24;
  
  /**
   * ic_tariff (2131755173, 2131755174) comes before ic_task_repeat (2131755175, 2131755176)
   * because, after the shared "ta", 'r' sorts before 's'.
   */
  public static int ic_tariff_16;
  
  public static int ic_tariff_24;
  
  public static int ic_task_repeat_16;
  
  public static int ic_task_repeat_24;
  
  public static int ic_team_16;
  
  public static int ic_team_24;
  
  public static int ic_text_16;
  
  public static int ic_text_24;
  
  public static int ic_tile_16;
  
  public static int ic_tile_24;
  
  public static int ic_unite_16;
  
  public static int ic_unite_24;
  
  public static int ic_unlock_16;
  
  /**
   * ic_unlock_24 is the last field and holds the highest id, 2131755186; 2131755186 - 2131755008 +
   * 1 = 179, one value per declared field.
   */
  public static int ic_unlock_24;
  
  static {
    // The stores run in neither numeric nor name order. Each one writes a single field and reads
    // none, so their order changes nothing, and all 179 finish before class initialization
    // completes and other code can read the fields. Because the fields are not final, javac does
    // not copy these numbers into callers as constants, and every use reads the field as set here.
    ic_emojies_24 = 2131755060;
    ic_help_24 = 2131755084;
    ic_integrations_24 = 2131755090;
    ic_history_24 = 2131755086;
    ic_price_24 = 2131755134;
    ic_price_16 = 2131755133;
    ic_help_16 = 2131755083;
    ic_phone_24 = 2131755128;
    ic_integrations_16 = 2131755089;
    ic_phone_16 = 2131755127;
    ic_emojies_16 = 2131755059;
    ic_history_16 = 2131755085;
    ic_payment_16 = 2131755125;
    ic_new_view_24 = 2131755118;
    ic_new_view_16 = 2131755117;
    ic_payment_24 = 2131755126;
    ic_launcher_foreground = 2131755095;
    ic_launcher_background = 2131755094;
    ic_language_24 = 2131755092;
    ic_send_24 = 2131755162;
    ic_matrix_16 = 2131755111;
    ic_task_repeat_24 = 2131755176;
    ic_scheduled_16 = 2131755157;
    ic_reccurring_16 = 2131755145;
    ic_magnifier_16 = 2131755107;
    ic_tile_24 = 2131755182;
    ic_send_16 = 2131755161;
    ic_gant_16 = 2131755081;
    ic_gant_24 = 2131755082;
    ic_tariff_16 = 2131755173;
    ic_tariff_24 = 2131755174;
    ic_unite_16 = 2131755183;
    ic_matrix_24 = 2131755112;
    // ic_check_16 and ic_check_24 are stored one after the other. Other pairs are split apart, as
    // with ic_chain_24 (2131755027) and ic_chain_16 (2131755026), which are stored six assignments
    // apart with the higher id first.
    ic_check_16 = 2131755028;
    ic_check_24 = 2131755029;
    ic_refrash_16 = 2131755147;
    ic_reccurring_24 = 2131755146;
    ic_chain_24 = 2131755027;
    ic_search_16 = 2131755159;
    ic_save_24 = 2131755156;
    ic_share_24 = 2131755164;
    ic_sample_24 = 2131755154;
    ic_refresh_24 = 2131755148;
    ic_chain_16 = 2131755026;
    ic_move_to_16 = 2131755115;
    ic_burger_16 = 2131755024;
    ic_burger_24 = 2131755025;
    ic_share_16 = 2131755163;
    ic_sample_16 = 2131755153;
    ic_mixer_16 = 2131755113;
    ic_task_repeat_16 = 2131755175;
    ic_move_to_24 = 2131755116;
    ic_doc_16 = 2131755051;
    ic_currency_16 = 2131755043;
    ic_repeat_16 = 2131755149;
    ic_tile_16 = 2131755181;
    ic_currency_24 = 2131755044;
    ic_unite_24 = 2131755184;
    ic_mixer_24 = 2131755114;
    ic_filter_16 = 2131755073;
    ic_progress_24 = 2131755140;
    ic_finance_16 = 2131755075;
    ic_doc_24 = 2131755052;
    ic_split_16 = 2131755167;
    ic_split_24 = 2131755168;
    ic_reports_24 = 2131755152;
    ic_activity_16 = 2131755008;
    ic_reports_16 = 2131755151;
    ic_finance_24 = 2131755076;
    ic_rate_24 = 2131755144;
    ic_filter_24 = 2131755074;
    ic_rate_16 = 2131755143;
    ic_edit_24 = 2131755058;
    ic_edit_16 = 2131755057;
    ic_team_16 = 2131755177;
    ic_team_24 = 2131755178;
    ic_lock_24 = 2131755106;
    ic_lock_16 = 2131755105;
    ic_favorite_off_24 = 2131755068;
    ic_text_24 = 2131755180;
    ic_text_16 = 2131755179;
    ic_favorite_off_16 = 2131755067;
    ic_unlock_24 = 2131755186;
    ic_direction_24 = 2131755050;
    ic_info_16 = 2131755087;
    ic_info_24 = 2131755088;
    ic_unlock_16 = 2131755185;
    ic_dropdown_24 = 2131755056;
    ic_dropdown_16 = 2131755055;
    ic_deadline_24 = 2131755046;
    ic_deadline_16 = 2131755045;
    ic_activity_24 = 2131755009;
    ic_direction_16 = 2131755049;
    ic_mark_24 = 2131755110;
    ic_cover_16 = 2131755041;
    ic_collapse_24 = 2131755036;
    ic_collapse_16 = 2131755035;
    ic_at_16 = 2131755018;
    ic_at_24 = 2131755019;
    ic_scheduled_24 = 2131755158;
    ic_block_16 = 2131755022;
    ic_cover_24 = 2131755042;
    ic_block_24 = 2131755023;
    ic_question_16 = 2131755141;
    ic_question_24 = 2131755142;
    ic_save_16 = 2131755155;
    ic_process_16 = 2131755137;
    ic_progress_16 = 2131755139;
    ic_process_24 = 2131755138;
    ic_stack_16 = 2131755169;
    // ic_circle_plus_40 gets its lone value here. No other store uses 2131755034, so it stays
    // unique in the range.
    ic_circle_plus_40 = 2131755034;
    ic_link_16 = 2131755097;
    ic_link_24 = 2131755098;
    ic_drag_and_drop_24 = 2131755054;
    ic_drag_and_drop_16 = 2131755053;
    ic_answer_16 = 2131755012;
    ic_answer_24 = 2131755013;
    ic_contractor_16 = 2131755039;
    ic_contractor_24 = 2131755040;
    ic_favorite_on_16 = 2131755069;
    ic_favorite_on_24 = 2131755070;
    ic_attach_16 = 2131755020;
    ic_assing_to_me_16 = 2131755016;
    ic_attach_24 = 2131755021;
    ic_assing_to_me_24 = 2131755017;
    ic_formula_16 = 2131755077;
    ic_eye_clossed_16 = 2131755063;
    ic_eye_normal_16 = 2131755065;
    ic_formula_24 = 2131755078;
    ic_eye_clossed_24 = 2131755064;
    ic_list_24 = 2131755102;
    ic_eye_normal_24 = 2131755066;
    ic_list_16 = 2131755101;
    ic_all_in_one_16 = 2131755010;
    ic_links_24 = 2131755100;
    ic_colorpicker_16 = 2131755037;
    ic_choice_16 = 2131755030;
    ic_mark_16 = 2131755109;
    ic_all_in_one_24 = 2131755011;
    ic_links_16 = 2131755099;
    ic_pin_16 = 2131755131;
    ic_pic_24 = 2131755130;
    ic_search_24 = 2131755160;
    ic_load_24 = 2131755104;
    ic_load_16 = 2131755103;
    ic_magnifier_24 = 2131755108;
    ic_stack_24 = 2131755170;
    ic_table_16 = 2131755171;
    ic_table_24 = 2131755172;
    ic_choice_24 = 2131755031;
    ic_pic_16 = 2131755129;
    ic_article_16 = 2131755014;
    ic_article_24 = 2131755015;
    ic_circle_16 = 2131755032;
    ic_circle_24 = 2131755033;
    ic_colorpicker_24 = 2131755038;
    ic_description_16 = 2131755047;
    ic_description_24 = 2131755048;
    ic_envelope_16 = 2131755061;
    ic_envelope_24 = 2131755062;
    ic_feed_16 = 2131755071;
    ic_feed_24 = 2131755072;
    ic_full_screen_16 = 2131755079;
    ic_full_screen_24 = 2131755080;
    ic_language_16 = 2131755091;
    // ic_launcher is stored after ic_launcher_background and ic_launcher_foreground (2131755094,
    // 2131755095), yet it holds the lower 2131755093. Each value comes from the name order, not
    // from when it is assigned.
    ic_launcher = 2131755093;
    ic_launcher_monochrome = 2131755096;
    ic_number_16 = 2131755119;
    ic_number_24 = 2131755120;
    ic_operation_16 = 2131755121;
    ic_operation_24 = 2131755122;
    ic_partner_program_16 = 2131755123;
    ic_partner_program_24 = 2131755124;
    ic_pin_24 = 2131755132;
    ic_private_project_16 = 2131755135;
    ic_private_project_24 = 2131755136;
    ic_repeat_24 = 2131755150;
    ic_sorting_16 = 2131755165;
    // ic_sorting_24 (2131755166) is the final store, while the top value 2131755186 was set
    // earlier for ic_unlock_24, so the last assignment need not hold the largest id.
    ic_sorting_24 = 2131755166;
  }
}
