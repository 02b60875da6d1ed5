/*
 * Lists, for each styleable group, the attribute IDs a view reads from layout XML plus the
 * position of each attribute in that list. A view passes the array to obtainStyledAttributes and
 * reads values from the returned TypedArray at the matching index constant, so an array and its
 * index fields must change together.
 */
package com.app.shtab;

public final class R$styleable {
    /**
     * Each array is kept in ascending ID order and each index constant is a position in it:
     * CircleProgressBar_progress = 3 selects 2130969578. Inserting or reordering an entry shifts
     * every later position, so those indexes would read the wrong attribute.
     */
    public static int[] CircleProgressBar = {2130968666, 2130969426, 2130969445, 2130969578, 2130969581, 2130969582};
    public static int CircleProgressBar_backgroundColor = 0;
    public static int CircleProgressBar_max = 1;
    public static int CircleProgressBar_min = 2;
    public static int CircleProgressBar_progress = 3;
    public static int CircleProgressBar_progressBarThickness = 4;
    public static int CircleProgressBar_progressbarColor = 5;
    public static int[] ColumnHeaderView = {2130969943};
    public static int ColumnHeaderView_viewType = 0;
    /**
     * Index constants are listed by name, not position: ColumnSortingView_android_text is 0 for
     * 16843087 though declared after android_drawable = 1. The same ID 16843087 is index 0 for
     * text in several groups.
     */
    public static int[] ColumnSortingView = {16843087, 16843161, 16844126, 2130969525};
    public static int ColumnSortingView_android_drawable = 1;
    public static int ColumnSortingView_android_iconTint = 2;
    public static int ColumnSortingView_android_text = 0;
    public static int ColumnSortingView_order_field = 3;
    public static int[] CurrencyEditText = {2130968994, 2130968995};
    public static int CurrencyEditText_digitsAfterZero = 0;
    public static int CurrencyEditText_digitsBeforeZero = 1;
    public static int[] FilterDialogSearchableItem = {16843087, 16843088, 16843666, 16844126, 2130969040};
    public static int FilterDialogSearchableItem_android_drawableStart = 2;
    public static int FilterDialogSearchableItem_android_hint = 1;
    public static int FilterDialogSearchableItem_android_iconTint = 3;
    public static int FilterDialogSearchableItem_android_text = 0;
    public static int FilterDialogSearchableItem_enableSearch = 4;
    public static int[] ListItemBadge = {16843087, 16843161};
    public static int ListItemBadge_android_drawable = 1;
    public static int ListItemBadge_android_text = 0;
    public static int[] SearchWidget = {16842766, 16842964, 16843088, 16843104};
    public static int SearchWidget_android_background = 1;
    public static int SearchWidget_android_enabled = 0;
    public static int SearchWidget_android_hint = 2;
    public static int SearchWidget_android_maxLength = 3;
    public static int[] SettingsMainItemView = {16843087, 16843120, 16843666, 2130969662};
    public static int SettingsMainItemView_android_drawableRight = 1;
    public static int SettingsMainItemView_android_drawableStart = 2;
    public static int SettingsMainItemView_android_text = 0;
    public static int SettingsMainItemView_showRightDrawable = 3;
    public static int[] SettingsSelectableItemView = {16843087};
    public static int SettingsSelectableItemView_android_text = 0;
    public static int[] SlideDialogItem = {16843087, 16843666, 16844126};
    public static int SlideDialogItem_android_drawableStart = 1;
    public static int SlideDialogItem_android_iconTint = 2;
    public static int SlideDialogItem_android_text = 0;
}
