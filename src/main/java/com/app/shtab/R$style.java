/*
 * Maps each style and theme name in the app to the integer resource ID that Android APIs take,
 * such as a theme for a dialog or a text appearance for a TextView. All members are static int
 * fields with no methods, so callers read a value by name and hand it to the framework, which
 * resolves the style's attributes from the app's resources. Fields are listed in character-code
 * order of their names, not in ID order, so nothing may rely on a field's position or on two IDs
 * being adjacent.
 */
package com.app.shtab;

/**
 * Declared final with only static fields, so it cannot be subclassed and no instance is needed to
 * read any value; it acts purely as a name-to-ID lookup.
 */
public final class R$style {
    /**
     * Each value is an opaque ID to be stored and passed unchanged: App_DatePicker + 1 gives
     * 2132082700, which no field here holds, so arithmetic on IDs does not step from one style to
     * the next.
     */
    public static int App_DatePicker = 2132082699;
    public static int BodyBorderSearchView = 2132082976;
    public static int BottomNavigationView = 2132082977;
    /**
     * The Button24 names extend one another by appended segments (Button24, Button24_Padding,
     * Button24_Padding_TextBody14), and their IDs 2132082980, 2132082981, 2132082982 happen to
     * follow each other, but code should still reach each one by its own name.
     */
    public static int Button24 = 2132082980;
    public static int Button24_Padding = 2132082981;
    public static int Button24_Padding_TextBody14 = 2132082982;
    public static int Button24_Padding_TextWhite14 = 2132082983;
    public static int Button24_TextBody14 = 2132082984;
    public static int Button24_TextBody14_EmptyLightGreyR4 = 2132082985;
    public static int Button24_TextWhite14 = 2132082986;
    public static int Button24_TextWhite14_FillGreenR4 = 2132082987;
    public static int Button32 = 2132082988;
    public static int Button32_TextBlue12 = 2132082989;
    public static int Button32_TextBlue14 = 2132082990;
    public static int Button32_TextBlue14_EmptyBlueR20 = 2132082991;
    public static int Button32_TextBlue14_EmptyLightBlueR4 = 2132082992;
    public static int Button32_TextLightBlack14 = 2132082993;
    public static int Button32_TextLightBlack14_FillExtraLightR4 = 2132082994;
    public static int Button32_TextLightBlack14_FillExtraLightR6 = 2132082995;
    public static int Button32_TextLightBlack16 = 2132082996;
    public static int Button32_TextLightBlack16_FillExtraLightR4 = 2132082997;
    public static int Button32_TextLightBlack16_FillExtraLightR6 = 2132082998;
    public static int Button32_TextWhite14 = 2132082999;
    public static int Button32_TextWhite14_FillBlueR20 = 2132083000;
    public static int Button32_TextWhite16 = 2132083001;
    public static int Button32_TextWhite16_FillBlueR4 = 2132083002;
    /**
     * The Button44 group follows the same pattern as Button24 and Button32, with IDs running from
     * 2132083003 to 2132083014 in the same order as the names.
     */
    public static int Button44 = 2132083003;
    public static int Button44_TextBlue14 = 2132083004;
    public static int Button44_TextBlue14_EmptyBlueR4 = 2132083005;
    public static int Button44_TextBlue14_EmptyLightBlueR4 = 2132083006;
    public static int Button44_TextBlue14_FillLightBlueR4 = 2132083007;
    public static int Button44_TextWhite14 = 2132083008;
    public static int Button44_TextWhite14_FillBlueR4 = 2132083009;
    public static int Button44_TextWhite14_FillLightBlueR4 = 2132083010;
    public static int Button44_TextWhite16 = 2132083011;
    public static int Button44_TextWhite16_FillBlueR4 = 2132083012;
    public static int Button44_TextWhite20 = 2132083013;
    public static int Button44_TextWhite20_FillBlueR4 = 2132083014;
    /**
     * Button_Blue is listed after every Button24, Button32 and Button44 field because digits come
     * before the underscore in character order, yet its ID 2132082978 is smaller than Button24's
     * 2132082980, the plainest case of name order and ID order disagreeing.
     */
    public static int Button_Blue = 2132082978;
    public static int Button_Login_Blue = 2132082979;
    public static int CheckBoxStyle = 2132083018;
    public static int CircleImage = 2132083019;
    public static int CounterOverFlow = 2132083020;
    public static int CounterText = 2132083021;
    public static int DatePickerTheme = 2132083022;
    public static int EditTextOutlined = 2132083024;
    public static int FilterDialogItem = 2132083025;
    public static int FullScreenDialogStyle = 2132083028;
    public static int HintText = 2132083030;
    public static int Login_OutlineButton = 2132083034;
    public static int Login_OutlineButton_TextAppearance = 2132083035;
    public static int MemberSearchViewStyle = 2132083056;
    public static int ModalBottomSheetDialog = 2132083057;
    public static int MyRadioButton = 2132083058;
    public static int MyTimePickerStyle = 2132083059;
    /**
     * The three ShapeAppearance_App sizes hold consecutive IDs 2132083091 to 2132083093, though
     * nothing in this class ties one size's value to another's.
     */
    public static int ShapeAppearance_App_LargeComponent = 2132083091;
    public static int ShapeAppearance_App_MediumComponent = 2132083092;
    public static int ShapeAppearance_App_SmallComponent = 2132083093;
    public static int SplashScreenTheme = 2132083156;
    public static int TabLayout = 2132083157;
    public static int TabTextAppearance = 2132083158;
    public static int TabTextAppearanceSelected = 2132083159;
    /**
     * Text is listed before TextInputEditStyle because a name that is a prefix of another sorts
     * first; its ID 2132083160 sits directly below Text_Black's 2132083161, not below
     * TextInputEditStyle's 2132083292.
     */
    public static int Text = 2132083160;
    public static int TextInputEditStyle = 2132083292;
    public static int TextInputEditTextErrorGreen = 2132083293;
    public static int TextInputEditTextErrorRed = 2132083294;
    public static int TextInputEditTextHint = 2132083295;
    public static int TextInputLayoutExposed = 2132083296;
    public static int TextInputLayoutHint = 2132083297;
    public static int TextInputLayoutOutlined = 2132083298;
    public static int TextInputLayoutOutlinedCurrencyEdit = 2132083299;
    public static int TextInputLayoutUnderline = 2132083300;
    public static int TextInputLayoutUnderline_Transparent = 2132083301;
    public static int TextInputLoginAppearance = 2132083302;
    public static int TextInputSimple = 2132083303;
    /**
     * Text_Black follows TextInputSimple in the listing because 'I' precedes '_' in character
     * order, although its ID 2132083161 is far below TextInputSimple's 2132083303.
     */
    public static int Text_Black = 2132083161;
    public static int Text_Blue = 2132083162;
    public static int Text_Body = 2132083163;
    public static int Text_LightBlack = 2132083164;
    public static int Text_Lilac500 = 2132083165;
    public static int Text_PriorityImportant = 2132083166;
    public static int Text_Red = 2132083167;
    public static int Text_SemiBold = 2132083168;
    public static int Text_StatusError = 2132083169;
    public static int Text_Usual = 2132083170;
    public static int Text_White = 2132083171;
    public static int ThemeOverlay_App_BottomNavigationView = 2132083411;
    public static int ThemeOverlay_App_BottomSheetDialog = 2132083412;
    public static int ThemeOverlay_App_FloatingActionButton = 2132083413;
    public static int ThemeOverlay_MainTheme_Toolbar = 2132083424;
    /**
     * Theme_MainTheme is listed after the ThemeOverlay fields because 'O' precedes '_', while its
     * ID 2132083333 is smaller than every ThemeOverlay ID (2132083411 and up).
     */
    public static int Theme_MainTheme = 2132083333;
    public static int TransparentBackgroundBottomSheet = 2132083529;
    public static int TransparentBackgroundBottomSheetTheme = 2132083530;
    public static int TreeNodeStyleCustom = 2132083532;
    public static int Widget_App_FloatingActionButton = 2132083533;
    public static int Widget_MaterialComponents_BottomSheet_DragHandle = 2132083817;
    /**
     * Lowercase names start here and come after every capitalised one, since lowercase letters
     * follow both uppercase letters and '_' in character order. Within them digits compare one
     * character at a time: blue10 and blue14 come before blue8 because '1' precedes '8'.
     */
    public static int btn_text_style_blue10 = 2132083925;
    public static int btn_text_style_blue14 = 2132083926;
    public static int btn_text_style_blue14_medium = 2132083927;
    public static int btn_text_style_blue8 = 2132083928;
    public static int btn_text_style_disabled_16 = 2132083929;
    public static int btn_text_style_light_black18 = 2132083930;
    public static int btn_text_style_light_black_bold18 = 2132083931;
    public static int btn_text_style_white10 = 2132083932;
    public static int btn_text_style_white12 = 2132083933;
    public static int btn_text_style_white14 = 2132083934;
    public static int btn_text_style_white16 = 2132083935;
    /**
     * This field and Button24_TextBody14_EmptyLightGreyR4 differ only in letter case, yet hold
     * separate IDs (2132083936 and 2132082985); Java names are case-sensitive, so choosing the
     * wrong one compiles and applies a different style.
     */
    public static int button24_textBody14_emptyLightGreyR4 = 2132083936;
    public static int button24_textWhite14_fillGreenR4 = 2132083937;
    public static int button44_textBlue14_fillLightBlueR4 = 2132083938;
    public static int button44_textWhite14_emptyLightBlueR4 = 2132083939;
    public static int button44_textWhite14_fillBlueR4 = 2132083940;
    public static int button44_textWhite14_fillLightBlueR4 = 2132083941;
    /**
     * h1, h2 and h2_small are looked up by these exact short names; h2_small follows h2 because a
     * prefix sorts first.
     */
    public static int h1 = 2132083942;
    public static int h2 = 2132083943;
    public static int h2_small = 2132083944;
    public static int header_card = 2132083945;
    public static int header_wind = 2132083946;
    public static int itemTextStyle_AppTheme = 2132083947;
    /**
     * The text_ fields encode colour, size and weight as name segments; within a colour the sizes
     * follow string order, so text_light_black_8 is listed after text_light_black_36.
     */
    public static int text_black_12 = 2132083948;
    public static int text_black_14 = 2132083949;
    public static int text_black_14_bold = 2132083950;
    public static int text_black_14_medium = 2132083951;
    public static int text_black_16 = 2132083952;
    public static int text_black_16_bold = 2132083953;
    public static int text_black_16_medium = 2132083954;
    public static int text_black_18 = 2132083955;
    public static int text_black_18_bold = 2132083956;
    public static int text_black_18_medium = 2132083957;
    public static int text_black_18_semi_bold = 2132083958;
    public static int text_blue_10 = 2132083959;
    public static int text_blue_12 = 2132083960;
    public static int text_blue_14 = 2132083961;
    public static int text_blue_8 = 2132083962;
    public static int text_body_10 = 2132083963;
    public static int text_body_12 = 2132083964;
    public static int text_body_12_medium = 2132083965;
    public static int text_body_13 = 2132083966;
    public static int text_body_13_medium = 2132083967;
    public static int text_body_14 = 2132083968;
    public static int text_body_14_bold = 2132083969;
    public static int text_body_14_medium = 2132083970;
    public static int text_body_16 = 2132083971;
    public static int text_body_16_medium = 2132083972;
    public static int text_body_18 = 2132083973;
    public static int text_body_18_bold = 2132083974;
    public static int text_body_18_medium = 2132083975;
    public static int text_body_20_medium = 2132083976;
    public static int text_light_black_12 = 2132083977;
    public static int text_light_black_14 = 2132083978;
    public static int text_light_black_14_bold = 2132083979;
    public static int text_light_black_14_medium = 2132083980;
    public static int text_light_black_14_semi_bold = 2132083981;
    public static int text_light_black_15 = 2132083982;
    public static int text_light_black_16 = 2132083983;
    public static int text_light_black_16_medium = 2132083984;
    public static int text_light_black_16_semi_bold = 2132083985;
    public static int text_light_black_18 = 2132083986;
    public static int text_light_black_18_bold = 2132083987;
    public static int text_light_black_20 = 2132083988;
    public static int text_light_black_20_bold = 2132083989;
    public static int text_light_black_22 = 2132083990;
    public static int text_light_black_22_bold = 2132083991;
    public static int text_light_black_24 = 2132083992;
    public static int text_light_black_24_bold = 2132083993;
    public static int text_light_black_36 = 2132083994;
    public static int text_light_black_36_bold = 2132083995;
    public static int text_light_black_8 = 2132083996;
    public static int text_lilac500 = 2132083997;
    public static int text_priority_important_14 = 2132083998;
    public static int text_priority_important_16 = 2132083999;
    public static int text_red_14 = 2132084000;
    public static int text_red_14_bold = 2132084001;
    public static int text_red_16 = 2132084002;
    public static int text_red_18 = 2132084003;
    public static int text_red_18_bold = 2132084004;
    public static int text_status_error_14 = 2132084005;
    public static int text_usual_11 = 2132084006;
    public static int text_usual_12 = 2132084007;
    public static int text_usual_12_medium = 2132084008;
    public static int text_usual_14 = 2132084009;
    public static int text_usual_14_bold = 2132084010;
    public static int text_usual_14_medium = 2132084011;
    public static int text_usual_16 = 2132084012;
    public static int text_usual_16_medium = 2132084013;
    public static int text_usual_18 = 2132084014;
    public static int text_usual_18_bold = 2132084015;
    public static int text_white_12 = 2132084016;
    public static int text_white_14 = 2132084017;
    public static int text_white_16 = 2132084018;
    /**
     * Holds the largest ID in the class, 2132084019. The range from App_DatePicker's 2132082699 up
     * to here spans 1321 values but only 191 fields are declared, so walking that numeric range
     * would visit many IDs that name none of these styles.
     */
    public static int text_white_20 = 2132084019;
}
