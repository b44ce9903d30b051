/*
 * Holds color resource ids as static int fields, one per named color, for other code to read by
 * name. The class is abstract and declares only static fields, so it is used through those fields
 * rather than through instances. The fields are not final, so they are not compile-time constants:
 * they cannot serve as switch case labels, and an assignment to one changes what every later
 * reader sees. Ids rise in declaration order from 2131099676 to 2131100738 and no two fields share
 * a value, so one color id never equals another.
 */
package app.res4;

/**
 * Color resource ids.
 */
public abstract class ColorResources {

  public static int activated_item_foreground = 2131099676;

  /**
   * Ids from background at 2131099730 through backgroundTertiaryWithOpacity at 2131099744 are
   * consecutive, one step per field.
   */
  public static int background = 2131099730;

  public static int background20 = 2131099731;

  public static int background5 = 2131099732;

  public static int background50 = 2131099733;

  public static int background70 = 2131099734;

  public static int background90 = 2131099735;

  public static int backgroundPrimary30 = 2131099736;

  public static int backgroundPrimary50 = 2131099737;

  public static int backgroundPrimary70 = 2131099738;

  public static int backgroundPrimaryTertiary = 2131099739;

  public static int backgroundTertiary = 2131099740;

  public static int backgroundTertiary30 = 2131099741;

  public static int backgroundTertiary50 = 2131099742;

  public static int backgroundTertiary70 = 2131099743;

  public static int backgroundTertiaryWithOpacity = 2131099744;

  public static int background_loading = 2131099747;

  public static int bg_ad = 2131099750;

  public static int bg_dialog = 2131099751;

  public static int bg_dialog_loading_ads = 2131099752;

  public static int bg_sale_off = 2131099753;

  public static int black = 2131099755;

  public static int blackSemi = 2131099756;

  public static int blackSemi80 = 2131099757;

  public static int border50 = 2131099760;

  /**
   * The ids from colorPrimary through colorWhite are consecutive, running from 2131099780 to
   * 2131099788.
   */
  public static int colorPrimary = 2131099780;

  public static int colorPrimary10 = 2131099781;

  public static int colorPrimary20 = 2131099782;

  public static int colorPrimary30 = 2131099783;

  public static int colorPrimary50 = 2131099784;

  public static int colorPrimaryInverse = 2131099785;

  public static int colorSecondary = 2131099786;

  public static int colorTertiary = 2131099787;

  public static int colorWhite = 2131099788;

  public static int color_download = 2131099791;

  public static int color_downloaded = 2131099792;

  public static int color_downloading = 2131099793;

  public static int color_notification = 2131099794;

  public static int contentBrand = 2131099808;

  /**
   * The ids from contentBrand through contentTertiary are consecutive, running from 2131099808 to
   * 2131099812.
   */
  public static int contentInversePrimary = 2131099809;

  public static int contentPrimary = 2131099810;

  public static int contentSecondary = 2131099811;

  public static int contentTertiary = 2131099812;

  public static int divider_color = 2131099856;

  public static int divider_grey = 2131099857;

  public static int error = 2131099858;

  public static int gntBlue = 2131099872;

  public static int gntRed = 2131099873;

  public static int gray = 2131099884;

  public static int invertBackground = 2131099890;

  public static int invertBackground20 = 2131099891;

  public static int invertBackground5 = 2131099892;

  public static int invertBackground50 = 2131099893;

  public static int nativeBackground = 2131100609;

  /**
   * The ten ids from neutral000 through neutral900 are consecutive, running from 2131100620 to
   * 2131100629, so each step in the name adds one to the id.
   */
  public static int neutral000 = 2131100620;

  public static int neutral100 = 2131100621;

  public static int neutral200 = 2131100622;

  public static int neutral300 = 2131100623;

  public static int neutral400 = 2131100624;

  public static int neutral500 = 2131100625;

  public static int neutral600 = 2131100626;

  public static int neutral700 = 2131100627;

  public static int neutral800 = 2131100628;

  public static int neutral900 = 2131100629;

  public static int primary = 2131100633;

  public static int primaryBranding = 2131100634;

  public static int ripple_color = 2131100651;

  public static int ripple_foreground = 2131100652;

  public static int secondary = 2131100655;

  public static int success = 2131100678;

  public static int tooltip_arrow = 2131100689;

  public static int tooltip_background = 2131100690;

  public static int tooltip_text = 2131100693;

  public static int transparent_background = 2131100694;

  /**
   * The ids from white through yellow, the last four fields, are consecutive: 2131100735 to
   * 2131100738.
   */
  public static int white = 2131100735;

  public static int white05 = 2131100736;

  public static int white60 = 2131100737;

  public static int yellow = 2131100738;
}
