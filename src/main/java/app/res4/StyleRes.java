/*
 * Maps style and theme names to int IDs. Unlike the other tables, declaration order does not
 * follow value order: the fields are sorted by name in character-code order, with uppercase before
 * underscore and underscore before lowercase, while the values are not sorted. Code must read each
 * field by name, never by position or by assuming that neighbours differ by one.
 */
package app.res4;

public abstract class StyleRes {
    /**
     * ActionBarItems (2132082690) is declared before ActionBar_nameText (2132082688) because 'I'
     * sorts before '_'. The lowest value in the table is therefore not on the first field.
     */
    public static int ActionBarItems = 2132082690;
    public static int ActionBarMenu_screenTitle = 2132082691;
    public static int ActionBar_nameText = 2132082688;
    public static int ActionBar_screenTitle = 2132082689;
    public static int ActionMenuOverflowIcon = 2132082692;
    public static int ActionMenuOverflowIconLight = 2132082693;
    public static int AppBottomSheetDialogTheme = 2132082707;
    public static int AppBottomSheetDialogThemePayment = 2132082708;
    public static int AppBottomSheetDialogThemeSuccess = 2132082709;
    public static int AppMenu = 2132082743;
    public static int AppModalStyle = 2132082744;
    public static int AppTheme = 2132082745;
    public static int AppTheme_ActionBar = 2132082746;
    public static int AppTheme_ActionBar_TitleTextSmallStyle = 2132082747;
    public static int AppTheme_ActionBar_TitleTextStyle = 2132082748;
    public static int AppTheme_Base = 2132082749;
    public static int AppTheme_Base_Core = 2132082750;
    public static int AppTheme_BlackAndWhite = 2132082751;
    public static int AppTheme_BlackAndWhite_NoActionBar = 2132082752;
    public static int AppTheme_PopupMenu = 2132082753;
    public static int AppTheme_PopupMenuDarkStyle = 2132082754;
    public static int AppTheme_Widget_ActionButton = 2132082755;
    public static int AppTheme_YouPopupMenu = 2132082756;
    public static int AppTheme_YouPopupMenuStyle = 2132082757;
    /**
     * Base_Widget_AppCompat_ActionMode jumps to 2132082952 from AppTheme_YouPopupMenuStyle at
     * 2132082757, so names that sort together can still be far apart in value.
     */
    public static int Base_Widget_AppCompat_ActionMode = 2132082952;
    public static int BottomSheetDialogAnimation = 2132083041;
    public static int BottomSheetDialogTheme = 2132083042;
    public static int BottomSheetModalStyle = 2132083043;
    public static int BottomSheetShapeAppearanceOverlay = 2132083044;
    public static int ColoredButtonStyle = 2132083048;
    public static int CustomDialogTheme = 2132083049;
    public static int CustomTabLayoutTextStyle = 2132083050;
    public static int CustomTextInputLayout = 2132083051;
    public static int DialogButtonStyle = 2132083053;
    public static int DragHandleIconStyle = 2132083055;
    /**
     * MaterialAlertDialog_App (2132083060) is followed by MaterialListTextStyle at 2132083081, so
     * the twenty values between them belong to no field here.
     */
    public static int MaterialAlertDialog_App = 2132083060;
    public static int MaterialListTextStyle = 2132083081;
    public static int MaterialSectionLabelStyle = 2132083082;
    public static int MenuTextAppearance = 2132083083;
    public static int MyDialogTheme = 2132083084;
    public static int MyRadioButtonStyle = 2132083085;
    public static int MyTheme_ActionModeStyle = 2132083086;
    public static int MyTransparentButton = 2132083087;
    public static int MyWidgetConfigTheme = 2132083088;
    public static int OverflowMenuAnchorStyle = 2132083089;
    public static int OverflowMenuIconStyle = 2132083090;
    public static int PinNumberStyle = 2132083091;
    public static int PinNumberStyle_Base = 2132083092;
    public static int RelativeLayoutStyle = 2132083107;
    public static int SettingsCheckboxStyle = 2132083125;
    public static int SettingsCheckboxStyleRemoveMessage = 2132083126;
    public static int SettingsHolderCheckboxStyle = 2132083127;
    public static int SettingsHolderTextViewOneLinerStyle = 2132083128;
    public static int SettingsHolderTextViewStyle = 2132083129;
    public static int SettingsSectionLabelStyle = 2132083130;
    public static int SettingsTextLabelStyle = 2132083131;
    public static int SettingsTextValueStyle = 2132083132;
    public static int ShapeAppearance_App_MediumComponent = 2132083133;
    public static int SpinnerItem = 2132083197;
    public static int SpinnerItem_DropDownItem = 2132083198;
    public static int SplashTheme = 2132083199;
    public static int StrokeButtonStyle = 2132083200;
    public static int TextAppearance_MyTheme_Badge = 2132083318;
    public static int TextMenuDelete = 2132083322;
    /**
     * Theme_App_Starting (2132083323), Theme_Dialog_Custom (2132083552) and Theme_Transparent
     * (2132083437) are in name order but not value order. A range test on the values therefore
     * cannot pick out the Theme_ group.
     */
    public static int Theme_App_Starting = 2132083323;
    public static int Theme_Dialog_Custom = 2132083552;
    public static int Theme_Transparent = 2132083437;
    /**
     * TopPopupMenuYou is one above TopPopupMenu_Overflow yet declared first, again because 'Y'
     * sorts before '_'.
     */
    public static int TopPopupMenuYou = 2132083554;
    public static int TopPopupMenu_Overflow = 2132083553;
    public static int UnClickableEditText = 2132083555;
    public static int Widget_BottomNavigationView = 2132083629;
    public static int Widget_MyTheme_Badge = 2132083942;
    /**
     * Lowercase names such as circle follow every uppercase name because lowercase letters sort
     * later. Their values, from 2132083944 upward, are also higher than every uppercase entry.
     */
    public static int circle = 2132083944;
    public static int circleImageView = 2132083945;
    public static int customRatingBar = 2132083973;
    public static int fab_3_rounded = 2132083974;
    public static int radioButtonStyle = 2132083980;
    public static int radioButtonStyleAppearance = 2132083981;
    public static int round_border = 2132083982;
    public static int roundedImageView = 2132083983;
    public static int rounded_corner = 2132083984;
    public static int toolbarDefault = 2132083985;
    /**
     * tooltip_default holds 2132083986, the largest value in this table.
     */
    public static int tooltip_default = 2132083986;
}
