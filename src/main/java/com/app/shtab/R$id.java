/*
 * Maps 774 names to distinct int values, each held in a public static field of one final class
 * that has no methods. Every value shares the upper half 0x7f0a, and only the low 16 bits vary,
 * from 0x0001 to 0x054f. Fields are listed in strict character-code order of their names, and
 * their values rise with that order, so listing position and numeric order agree. The only code
 * that runs is static field initialisation, which the JVM performs once, when the class is first
 * initialised, for example on the first read or write of any of these fields.
 */
package com.app.shtab;

/**
 * Being final, the class cannot be subclassed, so every name here resolves to this one
 * declaration. It declares no constructor, so Java supplies an implicit public no-argument one,
 * but no field depends on an instance. No field is final, so none is a compile-time constant.
 * Callers read the value at run time instead of copying it into their own class, and no name can
 * serve as a switch case label or an annotation element value.
 */
public final class R$id {
    /**
     * This is the smallest value in the class. 0x7f0a0001 is 2130706432 (0x7f000000) plus 655360
     * (0x0a0000) plus 1, giving 2131361793. Every later field adds its own low 16 bits to the same
     * base of 2131361792. The high byte 0x7f keeps every value below 2^31, so all of them are
     * positive ints and compare the same way whether treated as signed or unsigned.
     */
    public static int AuthorizationActivity=0x7f0a0001;
    /**
     * The step from 0x0001 to 0x0005 skips three numbers, so the values are not contiguous, and
     * code must not derive one field's value from another by adding an offset. Across the class,
     * 774 fields spread over low halves 1 to 1359, which leaves 585 numbers in that range unused.
     */
    public static int ChangePasswordFragment=0x7f0a0005;
    public static int ChangePasswordFragment_to_LoginFragment=0x7f0a0006;
    /**
     * Each value is strictly larger than the one declared before it, from the first field through
     * the last. As initialised, therefore, no two fields share a number, a value read from one of
     * them maps back to exactly one name, and sorting the fields by value reproduces their
     * declaration order.
     */
    public static int ContentViewCalendarFragment=0x7f0a0007;
    public static int ContentViewListFragment=0x7f0a0008;
    public static int ContentViewMatrixFragment=0x7f0a0009;
    public static int FiltersFragment=0x7f0a000b;
    public static int LoginFragment=0x7f0a000c;
    /**
     * Order follows character codes, so names starting with 'A' to 'Z' (65 to 90) come before any
     * name starting with a lowercase letter (97 to 122). Within this uppercase run, MainActivity
     * at 0x000e precedes MemberSearchFragment at 0x000f because at the second character 'a' (97)
     * is less than 'e' (101).
     */
    public static int MainActivity=0x7f0a000e;
    public static int MemberSearchFragment=0x7f0a000f;
    public static int PasswordChangeConfirmFragment=0x7f0a0011;
    /**
     * This field and the two after it share the prefix Registration and are ordered by the next
     * character: 'C' (67), 'F' (70), 'S' (83). That order matches their values 0x0012, 0x0013 and
     * 0x0014, which are 2131361810, 2131361811 and 2131361812 in decimal.
     */
    public static int RegistrationConfirmFragment=0x7f0a0012;
    public static int RegistrationFragment=0x7f0a0013;
    public static int RegistrationSuccessFragment=0x7f0a0014;
    public static int RestoreAccountFragment=0x7f0a0015;
    /**
     * The value 0x001b (27) follows 0x0015 (21) on the line before, a gap of 6. StartActivity
     * comes next at 0x001c because "Se" sorts before "St", since 'e' (101) is less than 't' (116).
     */
    public static int SettingsFragment=0x7f0a001b;
    public static int StartActivity=0x7f0a001c;
    public static int TaskInfoFragment=0x7f0a001f;
    public static int UserProfileFragment=0x7f0a0020;
    /**
     * At 0x0021 (2131361825) this field closes the run of uppercase-initial names. The next field,
     * the first with a lowercase initial, jumps to 0x0045 (2131361861), a gap of 36.
     */
    public static int WizardFragment=0x7f0a0021;
    public static int actionContentToTaskInfo=0x7f0a0045;
    public static int actionGlobal_to_forbiddenFragment=0x7f0a0048;
    public static int actionLoginToPasswordChange=0x7f0a0049;
    public static int actionLoginToRegistration=0x7f0a004a;
    public static int actionLoginToRegistrationConfirm=0x7f0a004b;
    public static int actionPasswordChangeConfirmToRegistration=0x7f0a004c;
    public static int actionRegistrationConfirmToLogin=0x7f0a004d;
    public static int actionRegistrationConfirmToRegistrationSuccess=0x7f0a004e;
    public static int actionRegistrationSuccessToLogin=0x7f0a004f;
    /**
     * This value, 0x0050, follows 0x004f on the line before because the two names agree up to
     * actionRegistration and then 'S' (83) is less than 'T' (84). Name length plays no part in the
     * order unless one name is a prefix of the other.
     */
    public static int actionRegistrationToLogin=0x7f0a0050;
    public static int actionRegistrationToRegistrationConfirm=0x7f0a0051;
    public static int actionUserProfileToSettings=0x7f0a0053;
    /**
     * An underscore (95) sorts after every uppercase letter (up to 90), so this group follows
     * every name that starts with action and then a capital. Within the group, this name at 0x0054
     * (2131361876) precedes the action_c names from 0x005d on, because 'C' (67) is less than 'c'
     * (99).
     */
    public static int action_ContentViewListFragment_to_contentListActionDialog=0x7f0a0054;
    public static int action_contentViewBoardFragment_ContentToTaskInfo=0x7f0a005d;
    public static int action_contentViewBoardFragment_to_MemberSearchFragment=0x7f0a005e;
    public static int action_contentViewBoardFragment_to_SettingsFragment=0x7f0a005f;
    public static int action_contentViewBoardFragment_to_filtersDialogFragment=0x7f0a0060;
    /**
     * This field and the next two differ only after the final "to_": 'L' (76), then 'c' (99), then
     * 'r' (114). They take 0x0069, 0x006a and 0x006b in that order, which shows that an uppercase
     * letter sorts before any lowercase one even in the middle of a name.
     */
    public static int action_restoreAccountFragment_to_Login=0x7f0a0069;
    public static int action_restoreAccountFragment_to_changeConfirm=0x7f0a006a;
    public static int action_restoreAccountFragment_to_registration=0x7f0a006b;
    /**
     * The low half 0x006f is 111, and the full value is 2131361903. This name sorts after every
     * action name because at the fourth character 'v' (118) exceeds 'i' (105).
     */
    public static int actv_date=0x7f0a006f;
    public static int actv_projects=0x7f0a0070;
    /**
     * The value 0x0072 (114) is followed by anchor at 0x007c (124), leaving ten numbers between
     * them unused.
     */
    public static int add_item=0x7f0a0072;
    public static int anchor=0x7f0a007c;
    public static int answer_icon=0x7f0a0081;
    public static int answer_layout=0x7f0a0082;
    public static int app_version=0x7f0a0085;
    /**
     * The value is 0x0086, one above app_version at 0x0085, because at the fourth character '_'
     * (95) is less than 'b' (98). The next field, at 0x0087, sorts after this one because 'b' is
     * less than 's' (115).
     */
    public static int appbar=0x7f0a0086;
    public static int appsFragment=0x7f0a0087;
    public static int archive=0x7f0a0089;
    public static int arrow=0x7f0a008a;
    public static int arrow_icon=0x7f0a008b;
    public static int assign=0x7f0a008d;
    public static int attachments_container=0x7f0a008f;
    public static int attachments_scroll=0x7f0a0090;
    public static int authorized_navigation=0x7f0a0091;
    public static int avatar_view=0x7f0a009a;
    /**
     * 0x7f0a009b equals 2131361947. It lies between 0x009a on the line before and 0x009d on the
     * line after, and 0x009c is held by no field in this class.
     */
    public static int b1=0x7f0a009b;
    public static int badge_comment=0x7f0a009d;
    public static int badge_subtask=0x7f0a009e;
    public static int barrierFilter=0x7f0a00a0;
    public static int barrierTop=0x7f0a00a1;
    public static int base=0x7f0a00a2;
    /**
     * The value 0x00a3 comes right after base at 0x00a2, because a name that is a prefix of a
     * longer name always sorts first.
     */
    public static int baseUrlTextInput=0x7f0a00a3;
    public static int board=0x7f0a00a9;
    public static int board_view=0x7f0a00aa;
    public static int bottomAppBar=0x7f0a00ac;
    public static int bottomNavigationView=0x7f0a00ad;
    /**
     * This name precedes btn_add_deadline (0x00b5) because after btn_add, 'F' (70) is less than
     * '_' (95). Mixed case and underscores both take part in the ordering as plain character
     * codes.
     */
    public static int btn_addFolder=0x7f0a00b4;
    public static int btn_add_deadline=0x7f0a00b5;
    public static int btn_add_label=0x7f0a00b6;
    public static int btn_add_stage=0x7f0a00b7;
    public static int btn_add_status=0x7f0a00b8;
    public static int btn_apple=0x7f0a00b9;
    public static int btn_apply=0x7f0a00ba;
    public static int btn_back=0x7f0a00bb;
    public static int btn_cancel=0x7f0a00bc;
    public static int btn_create=0x7f0a00bd;
    public static int btn_delete=0x7f0a00be;
    public static int btn_delete_cover=0x7f0a00bf;
    /**
     * The comparison goes character by character, not by number. After btn_from_1, the '0' (48) of
     * this name is less than the '_' (95) of btn_from_1_to_5, so this field gets 0x00c0
     * (2131361984) and that one gets 0x00c1. For the same reason btn_from_21_to_100 (0x00c2) comes
     * before btn_from_6_to_20 (0x00c3).
     */
    public static int btn_from_100_to_200=0x7f0a00c0;
    public static int btn_from_1_to_5=0x7f0a00c1;
    public static int btn_from_21_to_100=0x7f0a00c2;
    public static int btn_from_6_to_20=0x7f0a00c3;
    public static int btn_google=0x7f0a00c4;
    public static int btn_help_faq=0x7f0a00c5;
    public static int btn_help_online=0x7f0a00c6;
    public static int btn_invite=0x7f0a00c7;
    public static int btn_invite_more=0x7f0a00c8;
    public static int btn_login=0x7f0a00c9;
    public static int btn_logout=0x7f0a00ca;
    public static int btn_more_than_200=0x7f0a00cb;
    public static int btn_pop_hint=0x7f0a00cc;
    public static int btn_registration=0x7f0a00cd;
    /**
     * This field and the next three hold the consecutive values 0x00ce to 0x00d1 (2131361998 to
     * 2131362001). They are consecutive only because no other name falls between them in sort
     * order, so code must not rely on the step between them being 1.
     */
    public static int btn_role_1=0x7f0a00ce;
    public static int btn_role_2=0x7f0a00cf;
    public static int btn_role_3=0x7f0a00d0;
    public static int btn_role_4=0x7f0a00d1;
    public static int btn_save=0x7f0a00d2;
    public static int btn_shtab_host=0x7f0a00d3;
    public static int btn_submit_login=0x7f0a00d4;
    public static int btn_submit_registration=0x7f0a00d5;
    /**
     * This field and the next three take 0x00d6 to 0x00d9 (2131362006 to 2131362009). With
     * single-digit suffixes, character order matches numeric order. A name ending in step10 would
     * sort between step1 and step2, because step1 is its prefix and '1' (49) is less than '2'
     * (50).
     */
    public static int btn_submit_wizard_step1=0x7f0a00d6;
    public static int btn_submit_wizard_step2=0x7f0a00d7;
    public static int btn_submit_wizard_step3=0x7f0a00d8;
    public static int btn_submit_wizard_step4=0x7f0a00d9;
    public static int btn_telegram=0x7f0a00da;
    public static int btn_time=0x7f0a00db;
    public static int btn_turn=0x7f0a00dc;
    public static int btn_upload=0x7f0a00dd;
    public static int btn_vk=0x7f0a00de;
    public static int btn_yandex=0x7f0a00df;
    public static int btn_youtube=0x7f0a00e0;
    /**
     * The value 0x00e2 is 226 in the low half. The next field, which this name prefixes, is at
     * 0x00e4, so 0x00e3 belongs to no field here.
     */
    public static int button=0x7f0a00e2;
    public static int buttonsContainer=0x7f0a00e4;
    public static int calendar=0x7f0a00e6;
    public static int calendarDayText=0x7f0a00e8;
    public static int calendarView=0x7f0a00eb;
    /**
     * This name precedes the next one because after cardCont, 'e' (101) is less than 'r' (114).
     * The low half then runs from 0xef to 0xf0, which is 239 to 240. The card_content_ names
     * follow from 0x00f1 (2131362033), since 'C' (67) sorts before '_' (95).
     */
    public static int cardContent=0x7f0a00ef;
    public static int cardControls=0x7f0a00f0;
    public static int card_content_attachments=0x7f0a00f1;
    public static int card_content_blocked_by_another=0x7f0a00f2;
    public static int card_content_blocked_by_yourself=0x7f0a00f3;
    public static int card_content_checklist=0x7f0a00f4;
    public static int card_content_comments=0x7f0a00f5;
    public static int card_content_deadline=0x7f0a00f6;
    public static int card_content_subtask=0x7f0a00f7;
    public static int cb_select=0x7f0a00f9;
    public static int centerView=0x7f0a00fd;
    public static int center_guideline=0x7f0a00fe;
    public static int checkbox=0x7f0a0104;
    public static int checklist_container=0x7f0a0106;
    public static int chip=0x7f0a0107;
    /**
     * The value 0x010a (266) is 2131362058 in full. It and clTop (0x010b) come before cl_activity
     * (0x010c) because their third characters 'B' (66) and 'T' (84) are both less than '_' (95).
     */
    public static int clBottom=0x7f0a010a;
    public static int clTop=0x7f0a010b;
    public static int cl_activity=0x7f0a010c;
    public static int cl_all_in_one=0x7f0a010d;
    public static int cl_answer_to_comment=0x7f0a010e;
    public static int cl_apps=0x7f0a010f;
    public static int cl_board=0x7f0a0110;
    public static int cl_calendar=0x7f0a0111;
    public static int cl_comment=0x7f0a0112;
    public static int cl_comment_action=0x7f0a0113;
    public static int cl_comment_header=0x7f0a0114;
    public static int cl_comments=0x7f0a0115;
    public static int cl_comments_main=0x7f0a0116;
    public static int cl_connections=0x7f0a0117;
    public static int cl_cost=0x7f0a0118;
    public static int cl_date=0x7f0a0119;
    public static int cl_deadline=0x7f0a011a;
    public static int cl_duplicate=0x7f0a011b;
    public static int cl_end_date=0x7f0a011c;
    public static int cl_fields=0x7f0a011d;
    public static int cl_filters_common=0x7f0a011e;
    public static int cl_label_title=0x7f0a011f;
    public static int cl_list=0x7f0a0120;
    public static int cl_matrix=0x7f0a0121;
    public static int cl_my_tasks=0x7f0a0122;
    public static int cl_number=0x7f0a0123;
    public static int cl_other_board=0x7f0a0124;
    public static int cl_priority=0x7f0a0125;
    public static int cl_root=0x7f0a0126;
    public static int cl_settings_buttons=0x7f0a0127;
    public static int cl_settings_view=0x7f0a0128;
    public static int cl_stage=0x7f0a0129;
    public static int cl_start_date=0x7f0a012a;
    public static int cl_status=0x7f0a012b;
    public static int cl_subtasks=0x7f0a012c;
    public static int cl_tariff_header=0x7f0a012d;
    public static int cl_task=0x7f0a012e;
    public static int cl_task_executor_list=0x7f0a012f;
    public static int cl_task_header=0x7f0a0130;
    public static int cl_task_label_create=0x7f0a0131;
    public static int cl_task_label_list=0x7f0a0132;
    public static int cl_task_list=0x7f0a0133;
    public static int cl_task_priority_list=0x7f0a0134;
    public static int cl_task_responsible_list=0x7f0a0135;
    public static int cl_task_select=0x7f0a0136;
    public static int cl_task_stage_create=0x7f0a0137;
    public static int cl_task_stage_list=0x7f0a0138;
    public static int cl_task_status_create=0x7f0a0139;
    public static int cl_task_status_list=0x7f0a013a;
    public static int cl_tasks=0x7f0a013b;
    public static int cl_text=0x7f0a013c;
    public static int cl_thumbs=0x7f0a013d;
    public static int cl_tracker=0x7f0a013e;
    public static int cl_viewers=0x7f0a013f;
    /**
     * The value 0x0147 (2131362119) follows 0x013f (2131362111) on the line before, a gap of 8.
     * The order comes from the second character, because 'l' (108) is less than 'o' (111).
     */
    public static int colorPickerView=0x7f0a0147;
    public static int comment_container=0x7f0a014b;
    public static int connection_notice=0x7f0a014f;
    public static int container=0x7f0a0152;
    public static int container_common=0x7f0a0153;
    public static int container_help=0x7f0a0154;
    public static int container_rooms=0x7f0a0155;
    public static int container_teams=0x7f0a0156;
    public static int content=0x7f0a0157;
    public static int contentListActionDialog=0x7f0a0158;
    public static int contentViewBoardFragment=0x7f0a015a;
    public static int contentViewCalendarFragment=0x7f0a015b;
    public static int contentViewFilesFragment=0x7f0a015c;
    public static int contentViewListFragment=0x7f0a015d;
    public static int contentViewMatrixFragment=0x7f0a015e;
    public static int contentViewPageFragment=0x7f0a015f;
    public static int contentViewPageFragment_to_selectorDialogFragment=0x7f0a0160;
    public static int content_barrier=0x7f0a0161;
    public static int content_header=0x7f0a0162;
    public static int copy=0x7f0a0166;
    public static int counter=0x7f0a0168;
    public static int cover_button=0x7f0a016a;
    public static int currency_arrow=0x7f0a016c;
    /**
     * This field (0x0170, 368) and the next one (0x0171) both sort before
     * custom_field_date_picker_dialog (0x0174, 372), because at the seventh character 'F' (70) is
     * less than '_' (95).
     */
    public static int customFieldContainer=0x7f0a0170;
    public static int customField_edit_phone_dialog=0x7f0a0171;
    public static int customField_edit_users_dialog=0x7f0a0172;
    public static int custom_field_date_picker_dialog=0x7f0a0174;
    public static int cv_answer_to_avatar=0x7f0a0176;
    public static int cv_avatar=0x7f0a0177;
    public static int cv_avatar_circle=0x7f0a0178;
    public static int cv_color=0x7f0a0179;
    public static int cv_exit=0x7f0a017a;
    public static int cv_label_color=0x7f0a017b;
    public static int cv_priority_color=0x7f0a017c;
    public static int cv_status=0x7f0a017d;
    public static int cv_status_color=0x7f0a017e;
    public static int date=0x7f0a0181;
    public static int date_picker=0x7f0a0182;
    public static int delete_icon=0x7f0a018a;
    /**
     * The value 0x0193 (403) comes after 0x018a (394) two lines up, a gap of 9, and the next field
     * takes 0x019c.
     */
    public static int digits_count=0x7f0a0193;
    public static int display_text=0x7f0a019c;
    public static int divider=0x7f0a019d;
    public static int download=0x7f0a019e;
    public static int drawer_layout_main=0x7f0a01a8;
    public static int drawer_left_menu=0x7f0a01a9;
    public static int edit_cover_container=0x7f0a01b0;
    public static int edit_icon=0x7f0a01b1;
    public static int edit_text=0x7f0a01b3;
    public static int emoji=0x7f0a01b7;
    public static int empty_view=0x7f0a01bb;
    public static int error_layout=0x7f0a01c0;
    public static int error_registration=0x7f0a01c1;
    public static int et_add_subtask=0x7f0a01c3;
    public static int et_base_url=0x7f0a01c4;
    public static int et_comment=0x7f0a01c5;
    public static int et_cost=0x7f0a01c6;
    public static int et_host=0x7f0a01c7;
    public static int et_hours=0x7f0a01c8;
    public static int et_message=0x7f0a01c9;
    public static int et_minutes=0x7f0a01ca;
    public static int et_name=0x7f0a01cb;
    public static int et_phone=0x7f0a01cc;
    /**
     * The value 0x01cd (461) comes right after et_phone at 0x01cc, because at the second character
     * 't' (116) is less than 'x' (120).
     */
    public static int executor=0x7f0a01cd;
    public static int fab_create=0x7f0a01d1;
    public static int fake=0x7f0a01d3;
    public static int files_container=0x7f0a01d4;
    public static int filtersDialogFragment=0x7f0a01d9;
    public static int fl_amounts=0x7f0a01e0;
    public static int fl_executors=0x7f0a01e1;
    public static int fl_labels=0x7f0a01e2;
    public static int fl_responsible=0x7f0a01e3;
    public static int fl_roles=0x7f0a01e4;
    public static int forbiddenFragment=0x7f0a01e9;
    public static int fragment_container=0x7f0a01ec;
    public static int getDateButton=0x7f0a01f2;
    public static int global_search_fragment=0x7f0a01f6;
    public static int greeting_layout=0x7f0a01fa;
    public static int group_login_buttons=0x7f0a01fc;
    /**
     * This field ends at low half 0x01ff (511, 2131362303), and the next one starts at 0x0200
     * (512, 2131362304). The low byte wraps from 0xff to 0x00 as the byte above it rises by one,
     * so the low byte alone does not tell fields apart.
     */
    public static int guideline=0x7f0a01ff;
    public static int guideline_connections=0x7f0a0200;
    public static int guideline_cost=0x7f0a0201;
    public static int guideline_deadline=0x7f0a0202;
    public static int guideline_deadline2=0x7f0a0203;
    public static int guideline_estimate=0x7f0a0204;
    public static int guideline_help=0x7f0a0205;
    public static int guideline_labels=0x7f0a0206;
    public static int guideline_priority=0x7f0a0207;
    public static int guideline_stage=0x7f0a0208;
    public static int guideline_status=0x7f0a0209;
    public static int header=0x7f0a020a;
    public static int header_drawer=0x7f0a020b;
    public static int header_login=0x7f0a020c;
    public static int header_logo=0x7f0a020d;
    public static int header_modal=0x7f0a020e;
    public static int header_password=0x7f0a020f;
    public static int header_registration=0x7f0a0210;
    public static int header_settings=0x7f0a0211;
    public static int header_start=0x7f0a0212;
    /**
     * The value is 0x0214 (532), while header_start two lines up is 0x0212 (530), so 0x0213 (531)
     * belongs to no field here.
     */
    public static int header_user_profile=0x7f0a0214;
    public static int header_view=0x7f0a0215;
    public static int header_wizard=0x7f0a0216;
    public static int header_wizard_logout=0x7f0a0217;
    public static int host_settings=0x7f0a021f;
    public static int icon=0x7f0a0220;
    public static int icon_big_container=0x7f0a0221;
    public static int icon_big_image=0x7f0a0222;
    public static int icon_button=0x7f0a0223;
    public static int image=0x7f0a0229;
    public static int image_cover=0x7f0a022a;
    public static int img_step_1=0x7f0a022c;
    public static int img_step_2=0x7f0a022d;
    public static int img_step_3=0x7f0a022e;
    public static int img_step_4=0x7f0a022f;
    /**
     * The value 0x0234 (564) sits ahead of the three fields this name prefixes, at 565, 566 and
     * 567. inputLayout and inputName sort before input_comment because 'L' (76) and 'N' (78) are
     * both less than '_' (95).
     */
    public static int input=0x7f0a0234;
    public static int inputLayout=0x7f0a0235;
    public static int inputName=0x7f0a0236;
    public static int input_comment=0x7f0a0237;
    public static int input_confirm_password=0x7f0a0238;
    public static int input_confirm_password_layout=0x7f0a0239;
    public static int input_email=0x7f0a023a;
    public static int input_email_layout=0x7f0a023b;
    public static int input_first_name=0x7f0a023c;
    public static int input_first_name_layout=0x7f0a023d;
    public static int input_last_name=0x7f0a023e;
    public static int input_last_name_layout=0x7f0a023f;
    public static int input_layout=0x7f0a0240;
    public static int input_password=0x7f0a0241;
    /**
     * This field (0x0242) comes before input_password_layout (0x0243) because 'c' (99) is less
     * than 'l' (108). input_password_layout comes before input_password_layout_confirm (0x0244)
     * because it is a prefix of that name.
     */
    public static int input_password_confirm=0x7f0a0242;
    public static int input_password_layout=0x7f0a0243;
    public static int input_password_layout_confirm=0x7f0a0244;
    public static int input_phone=0x7f0a0245;
    public static int input_team_name=0x7f0a0246;
    public static int input_team_name_layout=0x7f0a0247;
    public static int input_team_role=0x7f0a0248;
    public static int input_team_role_layout=0x7f0a0249;
    public static int item_card_type=0x7f0a0250;
    public static int item_content=0x7f0a0251;
    public static int item_creator=0x7f0a0252;
    public static int item_datasource=0x7f0a0253;
    public static int item_date_completed=0x7f0a0254;
    public static int item_date_creation=0x7f0a0255;
    public static int item_deadline=0x7f0a0256;
    public static int item_estimate=0x7f0a0257;
    public static int item_executor=0x7f0a0258;
    public static int item_finalizing=0x7f0a0259;
    public static int item_label=0x7f0a025a;
    public static int item_layout=0x7f0a025b;
    public static int item_priority=0x7f0a025c;
    public static int item_responsible=0x7f0a025d;
    public static int item_stage=0x7f0a025e;
    public static int item_status=0x7f0a025f;
    /**
     * The value 0x0261 (609) is followed by items_container at 0x0262, because at the fifth
     * character '_' (95) is less than 's' (115). ivClearInput then takes 0x0263, since at the
     * second character 't' (116) is less than 'v' (118).
     */
    public static int item_view_type=0x7f0a0261;
    public static int items_container=0x7f0a0262;
    public static int ivClearInput=0x7f0a0263;
    public static int ivClose=0x7f0a0264;
    public static int ivForward=0x7f0a0265;
    public static int ivShare=0x7f0a0266;
    public static int iv_action_icon=0x7f0a0267;
    public static int iv_add=0x7f0a0268;
    public static int iv_add_label=0x7f0a0269;
    public static int iv_add_task=0x7f0a026a;
    public static int iv_all_in_one=0x7f0a026b;
    public static int iv_answer=0x7f0a026c;
    public static int iv_answer_to_avatar_color=0x7f0a026d;
    public static int iv_answer_to_avatar_icon=0x7f0a026e;
    public static int iv_avatar_color=0x7f0a026f;
    public static int iv_avatar_icon=0x7f0a0270;
    public static int iv_back=0x7f0a0271;
    public static int iv_blocked_by_another=0x7f0a0272;
    public static int iv_blocked_by_yourself=0x7f0a0273;
    public static int iv_board_menu=0x7f0a0274;
    public static int iv_calendar_menu=0x7f0a0275;
    public static int iv_collapse_icon=0x7f0a0276;
    public static int iv_comments_collapse=0x7f0a0277;
    public static int iv_comments_sorting=0x7f0a0278;
    public static int iv_connection_icon=0x7f0a0279;
    public static int iv_content_type=0x7f0a027a;
    public static int iv_datasource_icon=0x7f0a027b;
    public static int iv_date_icon=0x7f0a027c;
    public static int iv_deadline_icon=0x7f0a027d;
    public static int iv_deadline_menu=0x7f0a027e;
    public static int iv_delete=0x7f0a027f;
    public static int iv_done=0x7f0a0280;
    public static int iv_done_menu=0x7f0a0281;
    public static int iv_download=0x7f0a0282;
    public static int iv_duplicate_icon=0x7f0a0283;
    public static int iv_emojies=0x7f0a0284;
    public static int iv_end_remove=0x7f0a0285;
    public static int iv_estimate_icon=0x7f0a0286;
    public static int iv_executors_menu=0x7f0a0287;
    public static int iv_exit=0x7f0a0288;
    public static int iv_eye=0x7f0a0289;
    public static int iv_fields_icon=0x7f0a028a;
    public static int iv_file=0x7f0a028b;
    public static int iv_filter_icon=0x7f0a028c;
    public static int iv_filters=0x7f0a028d;
    public static int iv_finance_icon=0x7f0a028e;
    public static int iv_finance_rate_icon=0x7f0a028f;
    public static int iv_finished=0x7f0a0290;
    public static int iv_header_menu=0x7f0a0291;
    public static int iv_help_icon=0x7f0a0292;
    public static int iv_help_rate_icon=0x7f0a0293;
    public static int iv_icon=0x7f0a0294;
    public static int iv_icon_help=0x7f0a0295;
    public static int iv_icon_rate=0x7f0a0296;
    public static int iv_icon_room=0x7f0a0297;
    public static int iv_item_icon=0x7f0a0298;
    public static int iv_item_menu=0x7f0a0299;
    public static int iv_label_icon=0x7f0a029a;
    public static int iv_labels_menu=0x7f0a029b;
    public static int iv_link=0x7f0a029c;
    public static int iv_list_collapse=0x7f0a029d;
    public static int iv_list_menu=0x7f0a029e;
    public static int iv_matrix_menu=0x7f0a029f;
    public static int iv_menu=0x7f0a02a0;
    public static int iv_my_tasks=0x7f0a02a1;
    public static int iv_number_icon=0x7f0a02a2;
    public static int iv_other_board_menu=0x7f0a02a3;
    public static int iv_preview_background=0x7f0a02a4;
    public static int iv_price_icon=0x7f0a02a5;
    public static int iv_priorities_menu=0x7f0a02a6;
    public static int iv_priority_icon=0x7f0a02a7;
    public static int iv_remove=0x7f0a02a8;
    public static int iv_reports_icon=0x7f0a02a9;
    public static int iv_reports_rate_icon=0x7f0a02aa;
    public static int iv_search=0x7f0a02ab;
    public static int iv_send=0x7f0a02ac;
    public static int iv_settings=0x7f0a02ad;
    public static int iv_stage_icon=0x7f0a02ae;
    public static int iv_start_remove=0x7f0a02af;
    public static int iv_status_icon=0x7f0a02b0;
    public static int iv_subtasks_collapse=0x7f0a02b1;
    public static int iv_subtasks_menu=0x7f0a02b2;
    public static int iv_tariff_logo=0x7f0a02b3;
    public static int iv_task_icon=0x7f0a02b4;
    public static int iv_task_menu=0x7f0a02b5;
    public static int iv_team_logo=0x7f0a02b6;
    public static int iv_text_icon=0x7f0a02b7;
    public static int iv_timing_icon=0x7f0a02b8;
    public static int iv_timing_rate_icon=0x7f0a02b9;
    public static int iv_to_login=0x7f0a02ba;
    public static int iv_tracker_icon=0x7f0a02bb;
    public static int iv_viewers_icon=0x7f0a02bc;
    /**
     * The value 0x02bf (703) follows 0x02bc two lines up, so 0x02bd and 0x02be are held by no
     * field in this class.
     */
    public static int l_room_filters=0x7f0a02bf;
    public static int labels=0x7f0a02c1;
    public static int latin_chars_count=0x7f0a02c3;
    public static int layout_answer_container=0x7f0a02c5;
    public static int layout_collapsed=0x7f0a02c6;
    public static int layout_top=0x7f0a02c7;
    public static int line=0x7f0a02cc;
    public static int line1=0x7f0a02cd;
    public static int line2=0x7f0a02ce;
    public static int line_blocked=0x7f0a02d0;
    public static int line_blocks=0x7f0a02d1;
    public static int link=0x7f0a02d3;
    public static int list=0x7f0a02d4;
    public static int ll_add_deadline_action=0x7f0a02d7;
    public static int ll_add_label_action=0x7f0a02d8;
    public static int ll_add_stage_action=0x7f0a02d9;
    public static int ll_add_status_action=0x7f0a02da;
    public static int ll_avatar_rate=0x7f0a02db;
    public static int ll_avatar_room=0x7f0a02dc;
    public static int ll_avatar_team=0x7f0a02dd;
    public static int ll_comments=0x7f0a02de;
    public static int ll_create_action=0x7f0a02df;
    public static int ll_datasource=0x7f0a02e0;
    public static int ll_download_report=0x7f0a02e1;
    public static int ll_end_deadline=0x7f0a02e2;
    public static int ll_filter=0x7f0a02e3;
    public static int ll_save_connection_action=0x7f0a02e4;
    public static int ll_save_executor_action=0x7f0a02e5;
    public static int ll_save_responsible_action=0x7f0a02e6;
    public static int ll_select_cost=0x7f0a02e7;
    public static int ll_start_deadline=0x7f0a02e8;
    public static int ll_status=0x7f0a02e9;
    public static int ll_subtasks=0x7f0a02ea;
    public static int ll_task_type=0x7f0a02eb;
    public static int ll_time=0x7f0a02ec;
    public static int logo_apple=0x7f0a02ef;
    public static int logo_google=0x7f0a02f0;
    public static int logo_yandex=0x7f0a02f1;
    public static int magnifier=0x7f0a02f4;
    public static int main_navigation=0x7f0a02f5;
    public static int members_amount_layout=0x7f0a0310;
    public static int menu=0x7f0a0311;
    public static int menuItemBadge=0x7f0a0312;
    public static int menu_checklist_create_subtask=0x7f0a0313;
    public static int menu_checklist_delete=0x7f0a0314;
    public static int menu_scroll_pane=0x7f0a0315;
    /**
     * This field sits at 0x0316 (790), five above menu at 0x0311 (785). Every menu_ name comes
     * before it because at the fifth character '_' (95) is less than 'g' (103).
     */
    public static int menugroup1=0x7f0a0316;
    public static int menugroup2=0x7f0a0317;
    public static int message=0x7f0a0318;
    public static int mobile_navigation=0x7f0a031b;
    public static int move_icon=0x7f0a0325;
    public static int nav_drawer_container=0x7f0a033f;
    public static int nav_drawer_fragment=0x7f0a0340;
    public static int nav_host_drawer_menu_fragment=0x7f0a0341;
    public static int nav_host_fragment=0x7f0a0342;
    /**
     * The value 0x0344 (836) follows 0x0342 (834) on the line before, because 'f' (102) is less
     * than 'm' (109) right after nav_host_. That leaves 0x0343 (835) unassigned here.
     */
    public static int nav_host_main_fragment=0x7f0a0344;
    public static int nav_host_not_authorized_fragment=0x7f0a0345;
    public static int nav_host_team_fragment=0x7f0a0346;
    public static int nested=0x7f0a034f;
    public static int nested_content=0x7f0a0350;
    public static int node_value=0x7f0a0358;
    public static int not_authorized_navigation=0x7f0a035c;
    public static int not_equal_password_error=0x7f0a035d;
    public static int not_found_email_container=0x7f0a035e;
    /**
     * This name at 0x035f (863) precedes notifications at 0x0363 (867), because after
     * notification, 'F' (70) is less than 's' (115).
     */
    public static int notificationFragment=0x7f0a035f;
    public static int notifications=0x7f0a0363;
    public static int open=0x7f0a036b;
    public static int order_title=0x7f0a037a;
    public static int page_cover=0x7f0a037f;
    public static int pager=0x7f0a0380;
    public static int password_validation=0x7f0a0387;
    /**
     * The value 0x038a follows password_validation at 0x0387, because at the second character 'a'
     * (97) is less than 'b' (98).
     */
    public static int pb_activity=0x7f0a038a;
    public static int popup_anchor=0x7f0a038f;
    public static int priority=0x7f0a0395;
    public static int profile=0x7f0a0396;
    public static int progress=0x7f0a0397;
    public static int progress_indicator=0x7f0a039a;
    public static int rectangle_1=0x7f0a039e;
    public static int rectangle_2=0x7f0a039f;
    /**
     * The value 0x03a1 (929) comes after rectangle_2 at 0x039f, because at the fourth character
     * 't' (116) is less than 'y' (121).
     */
    public static int recyclerview=0x7f0a03a1;
    public static int reg=0x7f0a03a2;
    public static int resend=0x7f0a03a4;
    public static int right_icon=0x7f0a03a8;
    public static int rl_finance=0x7f0a03aa;
    public static int rl_help=0x7f0a03ab;
    public static int rl_reports=0x7f0a03ac;
    public static int rl_timing=0x7f0a03ad;
    public static int rv_apps_list=0x7f0a03b4;
    public static int rv_tariff=0x7f0a03b5;
    public static int rv_task_block_list=0x7f0a03b6;
    public static int rv_task_executor_list=0x7f0a03b7;
    public static int rv_task_list=0x7f0a03b8;
    public static int rv_task_priority_list=0x7f0a03b9;
    public static int rv_task_responsible_list=0x7f0a03ba;
    public static int rv_task_stage_list=0x7f0a03bb;
    public static int rv_task_status_list=0x7f0a03bc;
    public static int rv_team_member_list=0x7f0a03bd;
    public static int rw_member_list=0x7f0a03be;
    /**
     * At 0x03bf (959) this field follows 0x03be on the line before directly, since "rw" sorts
     * before "s_".
     */
    public static int s_datasource=0x7f0a03bf;
    public static int s_date_thumb=0x7f0a03c0;
    public static int s_end_date_thumb=0x7f0a03c1;
    public static int s_number_thumb=0x7f0a03c2;
    public static int s_select_cost=0x7f0a03c3;
    public static int s_start_date_thumb=0x7f0a03c4;
    public static int s_status=0x7f0a03c5;
    public static int s_status_thumb=0x7f0a03c6;
    public static int s_task_thumb=0x7f0a03c7;
    public static int s_task_type=0x7f0a03c8;
    public static int s_text_thumb=0x7f0a03c9;
    public static int s_time_thumb=0x7f0a03ca;
    public static int s_tracker_thumb=0x7f0a03cb;
    public static int s_viewers_thumb=0x7f0a03cc;
    /**
     * The value 0x03d9 (985) is 13 above 0x03cc (972) on the line before. Every s_ name comes
     * first because at the second character '_' (95) is less than 'e' (101).
     */
    public static int search=0x7f0a03d9;
    public static int search_view=0x7f0a03e3;
    public static int select=0x7f0a03e5;
    public static int selectorDialogFragment=0x7f0a03e9;
    public static int settings_line=0x7f0a03ea;
    public static int settings_view_line=0x7f0a03eb;
    public static int slash=0x7f0a03f5;
    /**
     * This field and the next eight use 0x03fd to 0x0405 (1021 to 1029): nine names in nine
     * consecutive values. Each asc comes before its desc because 'a' (97) is less than 'd' (100),
     * and date_ comes before deadline_ because 'a' is less than 'e'.
     */
    public static int sort_by_alphabetical=0x7f0a03fd;
    public static int sort_by_date_asc=0x7f0a03fe;
    public static int sort_by_date_desc=0x7f0a03ff;
    public static int sort_by_deadline_asc=0x7f0a0400;
    public static int sort_by_deadline_desc=0x7f0a0401;
    public static int sort_by_priority_asc=0x7f0a0402;
    public static int sort_by_priority_desc=0x7f0a0403;
    public static int sort_by_work_time_asc=0x7f0a0404;
    public static int sort_by_work_time_desc=0x7f0a0405;
    public static int space=0x7f0a0407;
    public static int stage=0x7f0a0417;
    public static int start_icon=0x7f0a041d;
    public static int status=0x7f0a0420;
    public static int subtask=0x7f0a0425;
    /**
     * This field (0x0426, 1062) precedes subtask_collapse_all (0x0427, 1063) because 'R' (82) is
     * less than '_' (95). subtitle (0x042b) follows all the subtask names because at the fifth
     * character 'i' (105) exceeds 'a' (97).
     */
    public static int subtaskRadioGroup=0x7f0a0426;
    public static int subtask_collapse_all=0x7f0a0427;
    public static int subtask_container=0x7f0a0428;
    public static int subtask_reveal_all=0x7f0a0429;
    public static int subtask_show_independently=0x7f0a042a;
    public static int subtitle=0x7f0a042b;
    public static int sv_priority=0x7f0a042f;
    public static int sv_stage=0x7f0a0430;
    public static int sv_status=0x7f0a0431;
    public static int swipe_refresh_layout=0x7f0a0432;
    public static int symbols_count=0x7f0a0433;
    /**
     * The value 0x0434 (1076) lies ten below tab_layout at 0x043e (1086). Every t_ name sorts
     * first because at the second character '_' (95) is less than 'a' (97).
     */
    public static int t_email_not_delivered=0x7f0a0434;
    public static int t_email_not_delivered_resend=0x7f0a0435;
    public static int t_forgot_password=0x7f0a0436;
    public static int t_hint_send_mail=0x7f0a0437;
    public static int t_hint_success=0x7f0a0438;
    public static int t_lang=0x7f0a0439;
    public static int t_offer=0x7f0a043a;
    public static int t_password_change_hint=0x7f0a043b;
    public static int t_team_logo=0x7f0a043c;
    public static int tab_layout=0x7f0a043e;
    public static int task_card_archive=0x7f0a044d;
    public static int task_card_assign_to_me=0x7f0a044e;
    public static int task_card_copy=0x7f0a044f;
    public static int task_card_copy_link=0x7f0a0450;
    public static int task_card_cover_settings=0x7f0a0451;
    public static int task_card_edit=0x7f0a0452;
    public static int task_card_move=0x7f0a0453;
    public static int task_card_new_view=0x7f0a0454;
    public static int task_comment_delete=0x7f0a0455;
    public static int task_comment_edit=0x7f0a0456;
    public static int task_connection_by_another=0x7f0a0457;
    public static int task_connection_by_yourself=0x7f0a0458;
    public static int task_executor=0x7f0a0459;
    public static int task_info_archive=0x7f0a045a;
    public static int task_info_cover_settings=0x7f0a045b;
    public static int task_info_create_template=0x7f0a045c;
    public static int task_info_repeat=0x7f0a045d;
    public static int task_info_screenshots=0x7f0a045e;
    public static int task_info_share=0x7f0a045f;
    public static int task_info_to_subtask=0x7f0a0460;
    public static int task_label=0x7f0a0461;
    public static int task_list_archive_all=0x7f0a0462;
    public static int task_list_sort=0x7f0a0463;
    public static int task_priority=0x7f0a0464;
    public static int task_remove_status=0x7f0a0465;
    public static int task_stage=0x7f0a0466;
    public static int task_status=0x7f0a0467;
    public static int te_task_label_name=0x7f0a0468;
    public static int te_task_name=0x7f0a0469;
    public static int te_task_stage_name=0x7f0a046a;
    public static int te_task_status_name=0x7f0a046b;
    public static int team_logo_layout=0x7f0a046c;
    public static int team_role_layout=0x7f0a046d;
    /**
     * The value 0x046e (1134) is followed by textInputLayout at 0x0471 (1137), so 0x046f and
     * 0x0470 are held by no field here.
     */
    public static int text=0x7f0a046e;
    public static int textInputLayout=0x7f0a0471;
    public static int til_date=0x7f0a0482;
    public static int til_executor=0x7f0a0483;
    public static int til_labels=0x7f0a0484;
    public static int til_projects=0x7f0a0485;
    public static int til_responsible=0x7f0a0486;
    public static int til_task_label_name=0x7f0a0487;
    public static int til_task_name=0x7f0a0488;
    public static int til_task_stage_name=0x7f0a0489;
    public static int til_task_status_name=0x7f0a048a;
    public static int time_picker=0x7f0a048c;
    public static int title=0x7f0a048d;
    public static int title_apple=0x7f0a048f;
    public static int title_container=0x7f0a0490;
    public static int title_google=0x7f0a0491;
    public static int title_login=0x7f0a0492;
    public static int title_manage=0x7f0a0493;
    public static int title_password_change=0x7f0a0494;
    public static int title_password_change_confirm=0x7f0a0495;
    public static int title_registration=0x7f0a0496;
    public static int title_registration_confirm=0x7f0a0497;
    public static int title_registration_success=0x7f0a0498;
    public static int title_yandex=0x7f0a049a;
    /**
     * The value 0x04ad (1197) is four below tvCopy at 0x04b1 (1201), because at the second
     * character 'r' (114) is less than 'v' (118).
     */
    public static int treeview=0x7f0a04ad;
    public static int tvCopy=0x7f0a04b1;
    public static int tvHeader=0x7f0a04b2;
    public static int tvOpen=0x7f0a04b3;
    public static int tvSendTime=0x7f0a04b4;
    public static int tvSenderName=0x7f0a04b5;
    /**
     * This field takes 0x04b6 (1206), one above tvSenderName at 0x04b5. All the tv names with an
     * uppercase third character sort ahead of every tv_ name, because uppercase letters are less
     * than '_' (95).
     */
    public static int tv_activity=0x7f0a04b6;
    public static int tv_activity_hint=0x7f0a04b7;
    public static int tv_add_hint=0x7f0a04b8;
    public static int tv_add_subtask=0x7f0a04b9;
    public static int tv_allinone_title=0x7f0a04ba;
    public static int tv_answer_to_avatar_initial=0x7f0a04bb;
    public static int tv_answer_to_comment=0x7f0a04bc;
    public static int tv_answer_to_user_name=0x7f0a04bd;
    public static int tv_app_name=0x7f0a04be;
    public static int tv_apps_title=0x7f0a04bf;
    public static int tv_avatar_initial=0x7f0a04c0;
    public static int tv_back=0x7f0a04c1;
    public static int tv_blocked_by_another=0x7f0a04c2;
    public static int tv_blocked_by_yourself=0x7f0a04c3;
    public static int tv_board_title=0x7f0a04c4;
    public static int tv_calendar_title=0x7f0a04c5;
    public static int tv_comment=0x7f0a04c6;
    public static int tv_comments_count=0x7f0a04c7;
    public static int tv_comments_hint=0x7f0a04c8;
    public static int tv_connection_add=0x7f0a04c9;
    public static int tv_container_title=0x7f0a04ca;
    public static int tv_create_date=0x7f0a04cb;
    public static int tv_creator_hint=0x7f0a04cc;
    public static int tv_creator_name=0x7f0a04cd;
    public static int tv_currency=0x7f0a04ce;
    public static int tv_datasource=0x7f0a04cf;
    public static int tv_date_title=0x7f0a04d0;
    public static int tv_deadline=0x7f0a04d1;
    public static int tv_double_dash=0x7f0a04d2;
    public static int tv_download_all=0x7f0a04d3;
    public static int tv_duplicate_title=0x7f0a04d4;
    public static int tv_end_date=0x7f0a04d5;
    public static int tv_end_date_hint=0x7f0a04d6;
    public static int tv_end_hint=0x7f0a04d7;
    public static int tv_end_time=0x7f0a04d8;
    public static int tv_fields_title=0x7f0a04d9;
    public static int tv_file_date=0x7f0a04da;
    public static int tv_file_extension=0x7f0a04db;
    public static int tv_file_length=0x7f0a04dc;
    public static int tv_file_name=0x7f0a04dd;
    public static int tv_file_size=0x7f0a04de;
    public static int tv_filter_title=0x7f0a04df;
    public static int tv_filters_common_title=0x7f0a04e0;
    public static int tv_filters_title=0x7f0a04e1;
    public static int tv_finance_title=0x7f0a04e2;
    public static int tv_full_name=0x7f0a04e3;
    public static int tv_greeting=0x7f0a04e4;
    public static int tv_help_description=0x7f0a04e5;
    public static int tv_help_faq=0x7f0a04e6;
    public static int tv_help_online=0x7f0a04e7;
    public static int tv_help_social_network=0x7f0a04e8;
    public static int tv_help_title=0x7f0a04e9;
    public static int tv_hint=0x7f0a04ea;
    public static int tv_invited_hint=0x7f0a04eb;
    public static int tv_item_count=0x7f0a04ec;
    public static int tv_item_title=0x7f0a04ed;
    public static int tv_label_name=0x7f0a04ee;
    public static int tv_list_title=0x7f0a04ef;
    public static int tv_matrix_title=0x7f0a04f0;
    public static int tv_members_amount_hint=0x7f0a04f1;
    public static int tv_my_tasks_title=0x7f0a04f2;
    public static int tv_nothing_found=0x7f0a04f3;
    public static int tv_number_title=0x7f0a04f4;
    public static int tv_other_board_title=0x7f0a04f5;
    public static int tv_phone_number=0x7f0a04f6;
    public static int tv_priority_color=0x7f0a04f7;
    public static int tv_priority_name=0x7f0a04f8;
    public static int tv_project_name=0x7f0a04f9;
    public static int tv_reports_title=0x7f0a04fa;
    public static int tv_reset=0x7f0a04fb;
    public static int tv_reset_all=0x7f0a04fc;
    public static int tv_reset_filter=0x7f0a04fd;
    public static int tv_save=0x7f0a04fe;
    public static int tv_select_cost_economy=0x7f0a04ff;
    /**
     * Here the low half reaches 0x0500 (1280, 2131363072), one above 0x04ff. The byte above the
     * low byte takes 0x05 for the first time and keeps that value through the last field.
     */
    public static int tv_select_cost_month=0x7f0a0500;
    public static int tv_select_cost_year=0x7f0a0501;
    public static int tv_settings_title=0x7f0a0502;
    public static int tv_slug=0x7f0a0503;
    public static int tv_soon=0x7f0a0504;
    public static int tv_stage_name=0x7f0a0505;
    public static int tv_start_date=0x7f0a0506;
    public static int tv_start_date_hint=0x7f0a0507;
    public static int tv_start_hint=0x7f0a0508;
    public static int tv_start_time=0x7f0a0509;
    public static int tv_status=0x7f0a050a;
    public static int tv_status_name=0x7f0a050b;
    public static int tv_status_title=0x7f0a050c;
    public static int tv_subtask_expand=0x7f0a050d;
    public static int tv_subtasks_count=0x7f0a050e;
    public static int tv_subtasks_hint=0x7f0a050f;
    public static int tv_tariff_currency=0x7f0a0510;
    public static int tv_tariff_economy_hint=0x7f0a0511;
    public static int tv_tariff_hint=0x7f0a0512;
    public static int tv_tariff_name=0x7f0a0513;
    public static int tv_tariff_price=0x7f0a0514;
    public static int tv_tariff_price_hint=0x7f0a0515;
    public static int tv_task_label_color_hint=0x7f0a0516;
    public static int tv_task_label_name_hint=0x7f0a0517;
    public static int tv_task_name=0x7f0a0518;
    public static int tv_task_stage_hours_hint=0x7f0a0519;
    public static int tv_task_stage_name_hint=0x7f0a051a;
    public static int tv_task_stage_period_hint=0x7f0a051b;
    public static int tv_task_status_color_hint=0x7f0a051c;
    public static int tv_task_status_name_hint=0x7f0a051d;
    public static int tv_task_title=0x7f0a051e;
    public static int tv_tasks_title=0x7f0a051f;
    public static int tv_team_role_hint=0x7f0a0520;
    public static int tv_text_title=0x7f0a0521;
    public static int tv_time=0x7f0a0522;
    public static int tv_time_hint=0x7f0a0523;
    public static int tv_timing=0x7f0a0524;
    public static int tv_timing_title=0x7f0a0525;
    public static int tv_title=0x7f0a0526;
    public static int tv_tracker_title=0x7f0a0527;
    public static int tv_upload_file=0x7f0a0528;
    public static int tv_user_name=0x7f0a0529;
    public static int tv_viewers_title=0x7f0a052a;
    /**
     * The value 0x052b (1323) follows 0x052a on the line before, because at the second character
     * 'v' (118) is less than 'x' (120). view then starts at 0x0532 (1330), a gap of 7.
     */
    public static int txt_or=0x7f0a052b;
    public static int view=0x7f0a0532;
    public static int view_board=0x7f0a0533;
    public static int view_calendar=0x7f0a0534;
    public static int view_list=0x7f0a0535;
    public static int view_matrix=0x7f0a0536;
    public static int view_pager=0x7f0a0538;
    /**
     * This field at 0x053e (1342) sorts after view_pager at 0x0538. The two names differ only by
     * the underscore, and at the fifth character '_' (95) is less than 'p' (112), so the two names
     * hold different values.
     */
    public static int viewpager=0x7f0a053e;
    /**
     * The value 0x0541 is 1345 in the low half and 2131363137 in full. It is three above 0x053e on
     * the line before.
     */
    public static int vv=0x7f0a0541;
    /**
     * This is the largest value in the class: 0x054f, or 1359, giving 2131363151. The gap between
     * it and the smallest value, 2131361793, is 1358. All 774 values fall in that range, so (value
     * >>> 16) equals 0x7f0a for every field.
     */
    public static int wv_description=0x7f0a054f;
}
