/*
 * Holds dimension resource ids as static int fields, one per named dimension, for other code to
 * read by name. The fields are neither final nor compile-time constants, so they cannot be switch
 * case labels, and an assignment to one is seen by every later reader. Ids rise in declaration
 * order from 2131165273 to 2131166278 and are all distinct. This whole range lies above the
 * highest color id, 2131100738, so a dimen id here never equals a color id.
 */
package app.res4;

/**
 * Dimen resource ids.
 */
public abstract class DimenResources {

  public static int ads_stroke_width = 2131165273;

  public static int attachment_button_height = 2131165324;

  public static int attachment_button_width = 2131165325;

  public static int attachment_preview_max_width = 2131165326;

  public static int attachment_preview_min_height = 2131165327;

  public static int attachment_preview_size = 2131165328;

  public static int bigger_avatar_size = 2131165332;

  public static int bottom_sheet_corner_radius = 2131165339;

  public static int btn_ads_medium_size = 2131165343;

  public static int btn_ads_small_size = 2131165344;

  public static int bubble_height = 2131165345;

  public static int color_sample_size = 2131165354;

  /**
   * The ids from colorpicker_color_width through colorpicker_size_with_padding are consecutive,
   * running from 2131165355 to 2131165359.
   */
  public static int colorpicker_color_width = 2131165355;

  public static int colorpicker_hue_width = 2131165356;

  public static int colorpicker_items_height = 2131165357;

  public static int colorpicker_size = 2131165358;

  public static int colorpicker_size_with_padding = 2131165359;

  public static int contact_grid_item_max_size = 2131165367;

  public static int divider_height = 2131165429;

  public static int dp14 = 2131165430;

  public static int fab_size = 2131165435;

  public static int file_picker_icon_size = 2131165443;

  public static int fingerprint_size = 2131165445;

  public static int height_choose_language = 2131165449;

  public static int height_ratio = 2131165454;

  public static int height_started_default = 2131165455;

  /**
   * The ids from item_ads_avatar_large_size through item_edit_width are consecutive, running from
   * 2131165465 to 2131165476.
   */
  public static int item_ads_avatar_large_size = 2131165465;

  public static int item_ads_avatar_medium_size = 2131165466;

  public static int item_ads_avatar_normal_size = 2131165467;

  public static int item_ads_avatar_small_list_size = 2131165468;

  public static int item_ads_avatar_small_size = 2131165469;

  public static int item_ads_media_size = 2131165470;

  public static int item_ads_medium_size = 2131165471;

  public static int item_ads_small_list_size = 2131165472;

  public static int item_ads_small_size = 2131165473;

  public static int item_edit_margin = 2131165474;

  public static int item_edit_weight = 2131165475;

  public static int item_edit_width = 2131165476;

  public static int item_radius = 2131165481;

  public static int label_start_margin = 2131165485;

  public static int large_margin = 2131165489;

  public static int line_color_picker_app_icon_size = 2131165492;

  public static int line_color_picker_height = 2131165493;

  public static int list_avatar_size = 2131165495;

  public static int marginDialog = 2131165884;

  public static int marginDialogSuccess = 2131165885;

  public static int margin_bottom_navigation = 2131165887;

  public static int margin_button_download = 2131165888;

  public static int margin_choose_theme = 2131165889;

  public static int margin_edit_end = 2131165890;

  public static int margin_my_theme = 2131165891;

  public static int margin_spacing_my_theme = 2131165892;

  /**
   * This field holds a dimen resource id, a large positive int, not the framework layout constant
   * MATCH_PARENT (-1). It has to be resolved through Resources to a size before it is used as a
   * layout width or height.
   */
  public static int match_parent = 2131165893;

  public static int material_button_corner_radius = 2131165895;

  public static int material_dialog_corner_radius = 2131165912;

  public static int medium_icon_size = 2131165944;

  public static int medium_small_margin = 2131165946;

  public static int min_height_input = 2131165949;

  public static int min_row_height = 2131165951;

  public static int normal_icon_size = 2131166158;

  public static int notification_large_icon_size = 2131166166;

  public static int padding_bottom_with_ads = 2131166179;

  public static int padding_category = 2131166180;

  public static int padding_choose_theme = 2131166181;

  public static int pin_icon_size = 2131166186;

  public static int play_outline_size = 2131166187;

  public static int regular_margin = 2131166189;

  public static int regular_text_size = 2131166190;

  public static int remove_attachment_size = 2131166191;

  public static int ripple_call_size = 2131166192;

  /**
   * The ids from rv_with at 2131166195 through simpletooltip_padding at 2131166211 are
   * consecutive, one step per field.
   */
  public static int rv_with = 2131166195;

  public static int rv_with_and_height_edit = 2131166196;

  public static int screen_margin_horizontal = 2131166197;

  public static int screen_width_activity_percent = 2131166198;

  public static int screen_width_sticker_percent = 2131166199;

  public static int secondary_fab_bottom_margin = 2131166200;

  public static int section_margin = 2131166201;

  public static int selection_check_size = 2131166202;

  public static int settings_label_start_margin = 2131166203;

  public static int shortcut_size = 2131166204;

  public static int simple_list_item_height = 2131166205;

  public static int simpletooltip_animation_padding = 2131166206;

  public static int simpletooltip_arrow_height = 2131166207;

  public static int simpletooltip_arrow_width = 2131166208;

  public static int simpletooltip_margin = 2131166209;

  public static int simpletooltip_overlay_offset = 2131166210;

  public static int simpletooltip_padding = 2131166211;

  public static int size_height = 2131166212;

  public static int size_width = 2131166214;

  public static int small_icon_size = 2131166216;

  public static int small_size_icon = 2131166218;

  public static int social_logo = 2131166222;

  public static int started_choose_theme = 2131166234;

  public static int started_margin_top_step = 2131166235;

  public static int top_shadow_height = 2131166251;

  public static int vcard_property_start_margin = 2131166274;

  public static int widget_choose_language = 2131166275;

  public static int widget_colorpicker_size = 2131166276;

  /**
   * Like match_parent, this is a dimen resource id and not ViewGroup.LayoutParams.WRAP_CONTENT
   * (-2). It has to be resolved through Resources to get a size.
   */
  public static int wrap_content = 2131166277;

  public static int xxlarge_margin = 2131166278;
}
