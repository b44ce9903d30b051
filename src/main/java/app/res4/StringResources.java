/*
 * Holds a flat table of named int identifiers, one public static field per entry, with no methods
 * and no behaviour of its own. The only way to use an entry is to read its field by name; nothing
 * here maps a number back to a name or to any text. Values rise in the same order as the field
 * names sort by character code, so numeric order is alphabetical and is not grouped by screen or
 * feature. The fields are not final, so they are ordinary static variables assigned when the class
 * is initialized, not compile-time constants.
 */
package app.res4;

/**
 * Declared abstract though it has no abstract methods, so new StringResources() does not compile,
 * yet a subclass may still be declared, and a field read through a subclass name refers to the
 * same single static storage. Every member is static, so reading a value needs no instance.
 */
public abstract class StringResources {
  /**
   * Lowest value in the table, 2132017179. Like each field here it is assigned by the class's
   * static initializer on first use of the class. Because it is not final it is not a constant
   * expression and cannot be a case label in a switch, so callers compare against it with == in if
   * chains instead.
   */
  public static int about_us = 2132017179;

  /**
   * Separate from black_white, which is 2132017347. The names share words but the values differ by
   * 167, so picking one where the other was meant compiles without error and yields a different
   * entry.
   */
  public static int accent_color_black_and_white = 2132017180;

  public static int accent_color_white = 2132017181;

  public static int access_all_features = 2132017182;

  public static int access_storage_prompt = 2132017183;

  /**
   * Value 2132017185 is 2 above access_storage_prompt at 2132017183, not 1. The values are not
   * contiguous, so a field's value cannot be computed by adding one to its neighbour's, and a loop
   * over a numeric range would pass through numbers such as 2132017184 that no field holds.
   */
  public static int action_block = 2132017185;

  public static int action_on_message_click = 2132017186;

  public static int add_a_blocked_keyword = 2132017188;

  public static int add_a_blocked_number = 2132017189;

  /**
   * Comes after add_a_blocked_number (2132017189) because the two names first differ at their
   * fifth character, 'a' (97) against 'b' (98), and the values follow that order.
   */
  public static int add_blocked_number_helper_text = 2132017190;

  public static int add_contact = 2132017191;

  public static int add_contact_or_number = 2132017192;

  public static int add_favorites = 2132017193;

  public static int add_fingerprint = 2132017194;

  public static int add_new_sound = 2132017195;

  public static int add_number_to_contact = 2132017196;

  public static int add_password = 2132017197;

  public static int add_person = 2132017198;

  public static int add_to_favorites = 2132017199;

  /**
   * Differs from advance_settings only by a trailing s: 2132017201 here against 2132017202 there.
   * Either name compiles wherever an int is expected, so a rename or a typo silently swaps which
   * entry a caller gets.
   */
  public static int advance_setting = 2132017201;

  public static int advance_settings = 2132017202;

  public static int again_to_exit = 2132017203;

  public static int agree = 2132017204;

  /**
   * Jumps to 2132017260 from agree at 2132017204, a step of 56 between alphabetical neighbours.
   * Code that needs a particular entry has to name its field; its number cannot be derived from
   * the field before it.
   */
  public static int alarm = 2132017260;

  public static int album = 2132017262;

  public static int all_sticker = 2132017263;

  public static int allow_access_more_media = 2132017264;

  public static int allow_alarm_scheduled_messages = 2132017265;

  public static int allow_notification = 2132017266;

  public static int allow_notifications_files = 2132017267;

  public static int allow_notifications_incoming_messages = 2132017268;

  public static int already_purchased = 2132017269;

  public static int altitude = 2132017270;

  public static int always = 2132017271;

  public static int app_corrupt = 2132017274;

  public static int app_icon_color = 2132017275;

  public static int app_launcher_name = 2132017276;

  /**
   * app_name (2132017277) and app_name_purchase (2132017278) sit side by side because the longer
   * name extends the shorter one and a prefix sorts before its extensions; app_on_sd_card follows
   * at 2132017279 since 'n' precedes 'o'.
   */
  public static int app_name = 2132017277;

  public static int app_name_purchase = 2132017278;

  public static int app_on_sd_card = 2132017279;

  public static int app_version = 2132017280;

  public static int append = 2132017282;

  public static int append_filenames = 2132017283;

  /**
   * applied, applied_success and applied_successfully hold 2132017284, 2132017285 and 2132017286.
   * They are three distinct numbers, so a stored value compared against one of them will not match
   * the other two.
   */
  public static int applied = 2132017284;

  public static int applied_success = 2132017285;

  public static int applied_successfully = 2132017286;

  /**
   * apply is 2132017298, 12 above applied_successfully. The words 'applied' and 'apply' first
   * differ at the fifth letter, 'i' (105) before 'y' (121), which is why each applied field
   * precedes it.
   */
  public static int apply = 2132017298;

  public static int apply_theme = 2132017299;

  public static int apply_to_all = 2132017300;

  public static int apply_to_all_apps = 2132017301;

  public static int arabic = 2132017304;

  public static int archive = 2132017305;

  public static int archive_confirmation = 2132017306;

  public static int archive_emptied_successfully = 2132017307;

  public static int archive_messages = 2132017308;

  public static int archived_conversations = 2132017309;

  public static int archiving_content = 2132017310;

  public static int are_you_sure_delete = 2132017311;

  public static int are_you_sure_recycle_bin = 2132017312;

  public static int artist = 2132017313;

  public static int ascending = 2132017314;

  public static int at_start = 2132017315;

  public static int attachment = 2132017316;

  public static int attachment_file = 2132017317;

  public static int attachment_sized_exceeds_max_limit = 2132017318;

  public static int audio = 2132017319;

  public static int authenticate = 2132017320;

  public static int authentication_blocked = 2132017321;

  public static int authentication_failed = 2132017322;

  public static int auto_detect_spam = 2132017323;

  public static int auto_detect_spam_content = 2132017324;

  public static int auto_renews = 2132017326;

  public static int auto_theme = 2132017330;

  public static int back = 2132017331;

  public static int background = 2132017332;

  public static int background_chat = 2132017333;

  public static int background_color = 2132017334;

  public static int background_home = 2132017335;

  public static int backups = 2132017336;

  public static int best_support_for_english = 2132017338;

  public static int beta = 2132017339;

  public static int biometrics = 2132017345;

  public static int black_white = 2132017347;

  public static int block = 2132017348;

  public static int block_confirmation = 2132017349;

  public static int block_contact = 2132017350;

  /**
   * block_contact_fail and block_contact_success (2132017351, 2132017352) pair up like
   * unblock_contact_fail and unblock_contact_success (2132018615, 2132018616): fail first because
   * 'f' sorts before 's'. Each unblock value is exactly 1264 above its block partner, an offset
   * that comes from name order alone.
   */
  public static int block_contact_fail = 2132017351;

  public static int block_contact_success = 2132017352;

  public static int block_hidden_calls = 2132017353;

  public static int block_hidden_messages = 2132017354;

  public static int block_not_stored_calls = 2132017355;

  public static int block_not_stored_messages = 2132017356;

  /**
   * block_number (2132017357), block_number_locked (2132017358) and block_numbers (2132017359)
   * show how underscores sort: after the shared prefix, '_' (95) comes before 's' (115), so the
   * _locked variant falls between the other two.
   */
  public static int block_number = 2132017357;

  public static int block_number_locked = 2132017358;

  public static int block_numbers = 2132017359;

  public static int blocked = 2132017360;

  public static int blocked_keywords = 2132017361;

  public static int blocked_numbers = 2132017362;

  public static int bottom_navigation_bar_color = 2132017363;

  public static int bubble_chat = 2132017370;

  public static int bubble_floating_chat = 2132017371;

  public static int bubbles = 2132017372;

  public static int buy_now = 2132017373;

  public static int call = 2132017374;

  public static int call_from_sim_1 = 2132017375;

  public static int call_from_sim_2 = 2132017376;

  public static int call_history_tab = 2132017377;

  public static int call_person = 2132017385;

  public static int camera = 2132017386;

  public static int can_experience = 2132017390;

  public static int cancel_schedule_send = 2132017392;

  public static int cannot_be_undone = 2132017393;

  public static int cannot_hide_files = 2132017394;

  public static int cannot_rename_folder = 2132017395;

  public static int cannot_retrieve = 2132017396;

  public static int carrier_send_error = 2132017397;

  public static int category = 2132017398;

  public static int change_color = 2132017399;

  public static int change_date_and_time_format = 2132017400;

  public static int change_font = 2132017401;

  public static int change_language_to = 2132017402;

  public static int change_order = 2132017403;

  public static int change_photo = 2132017404;

  /**
   * change_photo_prifile (2132017405) and change_profile_photo (2132017406) are two separate
   * fields whose names share most letters. Code compiles with either, so the name a caller writes
   * decides which of the two numbers it receives.
   */
  public static int change_photo_prifile = 2132017405;

  public static int change_profile_photo = 2132017406;

  public static int changing_color_description = 2132017408;

  public static int channel_received_sms = 2132017410;

  public static int check = 2132017414;

  public static int choose_a_font = 2132017415;

  public static int choose_background_chat = 2132017416;

  public static int choose_background_home = 2132017417;

  public static int choose_bubble = 2132017418;

  public static int choose_contact = 2132017419;

  public static int choose_file = 2132017420;

  public static int choose_photo = 2132017421;

  public static int choose_theme = 2132017422;

  public static int choose_theme_title = 2132017423;

  public static int choose_video = 2132017424;

  public static int claim_now = 2132017425;

  public static int clear_cache = 2132017426;

  public static int click_select_destination = 2132017428;

  public static int close = 2132017429;

  public static int color_customization = 2132017430;

  public static int color_text_chat = 2132017431;

  public static int color_text_home = 2132017432;

  /**
   * Reading this field yields the int 2132017433, like its neighbours, not a string. It sorts
   * after color_text_home because "col" precedes "com", and before compress_error (2132017452, 19
   * higher) because '_' (95) precedes 'p' (112).
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132017433;

  public static int compress_error = 2132017452;

  public static int confirm = 2132017453;

  public static int confirm_calling_person = 2132017454;

  public static int confirm_checkbox = 2132017455;

  public static int confirm_create_doc_for_new_folder_text = 2132017456;

  public static int confirm_folder_access_title = 2132017458;

  public static int confirm_selection = 2132017459;

  public static int confirm_storage_access_android_text = 2132017460;

  public static int confirm_storage_access_android_text_specific = 2132017461;

  public static int confirm_storage_access_text = 2132017462;

  public static int confirm_storage_access_text_sd = 2132017463;

  public static int confirm_storage_access_title = 2132017464;

  public static int confirm_usb_storage_access_text = 2132017465;

  public static int congratulation = 2132017466;

  public static int contact_details = 2132017467;

  /**
   * contact_tab is 2132017468 and contacts_tab is 2132017469; names one letter apart give
   * consecutive but distinct values, so the singular and plural forms are not interchangeable.
   */
  public static int contact_tab = 2132017468;

  public static int contacts_tab = 2132017469;

  public static int content_ads_splash = 2132017470;

  public static int content_apply_theme_success = 2132017471;

  public static int content_default_dialog_default = 2132017472;

  public static int content_empty_message = 2132017473;

  public static int content_item_custom = 2132017474;

  public static int content_network_error = 2132017475;

  public static int content_no_permission = 2132017476;

  public static int content_preview = 2132017478;

  public static int content_purchase = 2132017479;

  /**
   * In this run the digit suffix matches the offset from content_purchase (2132017479):
   * content_purchase_1 is 2132017480 and content_purchase_6 is 2132017485. That match comes only
   * from no other name sorting between them, not from any rule in the class, as the
   * payment_feature run shows.
   */
  public static int content_purchase_1 = 2132017480;

  public static int content_purchase_2 = 2132017481;

  public static int content_purchase_3 = 2132017482;

  public static int content_purchase_4 = 2132017483;

  public static int content_purchase_5 = 2132017484;

  public static int content_purchase_6 = 2132017485;

  public static int content_report_not_spam = 2132017487;

  public static int content_success_2 = 2132017489;

  public static int content_tooltip = 2132017490;

  public static int content_tour_tool_tip = 2132017491;

  public static int continue_payment = 2132017492;

  public static int conversation = 2132017494;

  public static int conversation_details = 2132017495;

  public static int conversation_name = 2132017496;

  public static int copy = 2132017497;

  public static int copy_code = 2132017498;

  public static int copy_failed = 2132017499;

  public static int copy_move = 2132017500;

  public static int copy_move_failed = 2132017501;

  public static int copy_number_to_clipboard = 2132017502;

  public static int copy_to = 2132017503;

  public static int copy_to_clipboard = 2132017504;

  public static int copying = 2132017506;

  /**
   * copying_success, copying_success_one and copying_success_partial (2132017507 to 2132017509)
   * mirror moving_success and its _one and _partial forms (2132017977 to 2132017979). Each moving
   * value is exactly 470 above its copying partner because the suffixes sort the same way; nothing
   * else in the class links the two families.
   */
  public static int copying_success = 2132017507;

  public static int copying_success_one = 2132017508;

  public static int copying_success_partial = 2132017509;

  public static int could_not_create_file = 2132017510;

  public static int could_not_create_folder = 2132017511;

  public static int couldnt_download_mms = 2132017512;

  public static int create_group_chat = 2132017513;

  public static int create_new_contact = 2132017514;

  public static int create_new_folder = 2132017515;

  public static int create_shortcut = 2132017516;

  public static int create_shortcut_pro = 2132017517;

  public static int create_theme_from_gallery = 2132017518;

  public static int custom = 2132017519;

  public static int custom_theme = 2132017520;

  public static int customize_colors = 2132017521;

  public static int customize_colors_locked = 2132017522;

  public static int customize_notifications = 2132017523;

  public static int customize_widget_colors = 2132017524;

  public static int dark_red = 2132017525;

  public static int dark_theme = 2132017526;

  public static int data_not_found = 2132017527;

  public static int date_added = 2132017528;

  public static int date_created = 2132017529;

  public static int date_taken = 2132017530;

  public static int date_time_pattern_info = 2132017531;

  public static int date_time_preview = 2132017532;

  /**
   * The four time-unit _raw fields lie far apart: days_raw 2132017533, hours_raw 2132017761,
   * minutes_raw 2132017943, seconds_raw 2132018313. Their order comes from each name's first
   * letter and the spacing between them varies, so no single step maps one unit to the next.
   */
  public static int days_raw = 2132017533;

  public static int default_app = 2132017534;

  public static int default_color = 2132017535;

  public static int default_name = 2132017537;

  public static int default_tab_to_open = 2132017539;

  public static int delete = 2132017541;

  public static int delete_whole_conversation_confirmation = 2132017542;

  public static int deleting_folder = 2132017543;

  public static int deletion_confirmation = 2132017544;

  public static int deletion_confirmation_short = 2132017545;

  public static int descending = 2132017547;

  public static int description_app_lock = 2132017548;

  public static int destination = 2132017550;

  public static int details = 2132017551;

  /**
   * Language-name fields such as arabic (2132017304), deutsch (2132017552) and english
   * (2132017621) are spread through the table by spelling, so no contiguous range of values covers
   * just the languages, and a range check cannot tell a language entry from any other.
   */
  public static int deutsch = 2132017552;

  public static int dial_number = 2132017553;

  public static int direct_children_count = 2132017554;

  public static int discard = 2132017555;

  public static int discard_theme = 2132017556;

  public static int disclaimer = 2132017557;

  public static int dismiss = 2132017558;

  public static int display_language = 2132017559;

  public static int diy_theme = 2132017560;

  public static int do_not_ask_again = 2132017562;

  public static int do_not_show_again = 2132017563;

  public static int done = 2132017564;

  public static int download = 2132017565;

  public static int download_fail = 2132017566;

  public static int download_success = 2132017568;

  public static int download_update = 2132017569;

  public static int downloading = 2132017570;

  public static int downloading_font = 2132017571;

  public static int draft = 2132017572;

  public static int duplicate_item_warning = 2132017573;

  public static int duration = 2132017574;

  public static int during_day_at = 2132017575;

  public static int during_day_at_hh_mm = 2132017576;

  /**
   * Follows during_day_at_hh_mm (2132017576) with a step of 18. A number in between, such as
   * 2132017580, matches no field here, so a table keyed on these values has no entry for it.
   */
  public static int easy_to_use = 2132017594;

  public static int edit = 2132017595;

  public static int edit_profile = 2132017596;

  public static int edit_resend = 2132017597;

  public static int edit_theme = 2132017598;

  public static int edit_with = 2132017599;

  public static int email = 2132017600;

  public static int empty_archive = 2132017601;

  public static int empty_archive_confirmation = 2132017602;

  public static int empty_des = 2132017603;

  public static int empty_des_my_theme_custom = 2132017604;

  public static int empty_destination_address = 2132017605;

  public static int empty_message = 2132017606;

  public static int empty_name = 2132017607;

  public static int empty_password = 2132017608;

  public static int empty_password_new = 2132017609;

  public static int empty_recycle_bin = 2132017610;

  public static int empty_recycle_bin_messages_confirmation = 2132017611;

  public static int empty_title = 2132017612;

  public static int enable_app_lock = 2132017613;

  public static int enable_automatic_backups = 2132017614;

  public static int enable_delivery_reports = 2132017615;

  public static int enable_lock = 2132017616;

  public static int enable_lock_content = 2132017617;

  public static int enable_mms = 2132017618;

  public static int enable_mms_content = 2132017619;

  public static int enable_pull_to_refresh = 2132017620;

  public static int english = 2132017621;

  public static int enter_password = 2132017624;

  public static int enter_pin = 2132017625;

  public static int error_connect_server = 2132017628;

  public static int error_no_data = 2132017630;

  public static int error_radio_turned_off = 2132017631;

  public static int error_service_is_unavailable = 2132017632;

  public static int every_day = 2132017633;

  public static int exif = 2132017634;

  public static int exif_removed = 2132017635;

  public static int exit_app = 2132017636;

  public static int exit_app_title = 2132017637;

  public static int explore = 2132017638;

  public static int explore_new_theme = 2132017639;

  public static int explore_now = 2132017640;

  public static int export_blocked_numbers = 2132017641;

  public static int export_messages = 2132017642;

  public static int export_mms = 2132017643;

  public static int export_settings = 2132017644;

  public static int export_sms = 2132017645;

  /**
   * exporting, exporting_failed, exporting_some_entries_failed and exporting_successful take
   * 2132017646 to 2132017649. The importing set at 2132017770 to 2132017773 has the same four
   * suffixes in the same order, each 124 above its exporting partner.
   */
  public static int exporting = 2132017646;

  public static int exporting_failed = 2132017647;

  public static int exporting_some_entries_failed = 2132017648;

  public static int exporting_successful = 2132017649;

  public static int exposure_time = 2132017651;

  public static int extension = 2132017652;

  public static int extension_cannot_be_empty = 2132017653;

  public static int f_number = 2132017655;

  public static int favorites = 2132017663;

  public static int favorites_tab = 2132017664;

  public static int feature_locked = 2132017671;

  public static int file = 2132017673;

  public static int file_already_exists = 2132017674;

  public static int file_already_exists_overwrite = 2132017675;

  public static int file_operations = 2132017676;

  public static int file_saved = 2132017677;

  public static int filename = 2132017678;

  public static int filename_cannot_be_empty = 2132017679;

  public static int filename_invalid_characters = 2132017680;

  public static int filename_invalid_characters_placeholder = 2132017681;

  /**
   * The three filename_without fields run 2132017682, 2132017683, 2132017684 in the order json,
   * txt, zip, set by the letters j, t and z.
   */
  public static int filename_without_json = 2132017682;

  public static int filename_without_txt = 2132017683;

  public static int filename_without_zip = 2132017684;

  public static int files_count = 2132017685;

  public static int files_tab = 2132017686;

  public static int fingerprint = 2132017687;

  /**
   * fingerprint is 2132017687 yet fingerprint_setup_successfully is 2132017707, 20 higher, though
   * both names begin with the same word; sharing a prefix does not make values adjacent.
   */
  public static int fingerprint_setup_successfully = 2132017707;

  public static int first_name = 2132017709;

  public static int focal_length = 2132017710;

  public static int folder = 2132017711;

  public static int folder_already_exists = 2132017712;

  public static int font = 2132017713;

  public static int font_and_font_size = 2132017714;

  public static int font_size = 2132017715;

  public static int fonts = 2132017716;

  public static int force_portrait_mode = 2132017717;

  public static int foreground_color = 2132017718;

  public static int forward_message = 2132017719;

  public static int french = 2132017720;

  /**
   * The seven weekday _short fields sort alphabetically: friday 2132017721, monday 2132017955,
   * saturday 2132018282, sunday 2132018420, thursday 2132018461, tuesday 2132018600, wednesday
   * 2132018669. Ordering them by value does not give calendar order, and a weekday index cannot
   * select one by arithmetic.
   */
  public static int friday_short = 2132017721;

  public static int full_name = 2132017722;

  public static int future_theme = 2132017723;

  /**
   * Its mixed-case name still sorts by character code: it lands after future_theme and before
   * general_settings because "gc" precedes "ge", so its capital letters never decide its place. It
   * holds the int 2132017724 and nothing else.
   */
  public static int gcm_defaultSenderId = 2132017724;

  public static int general_settings = 2132017725;

  public static int general_settings_more = 2132017726;

  public static int genre = 2132017730;

  public static int get_now = 2132017731;

  public static int get_now_new = 2132017732;

  public static int get_started = 2132017733;

  public static int go_to_network_settings = 2132017734;

  public static int go_to_settings = 2132017735;

  /**
   * google_api_key through google_storage_bucket hold 2132017736 to 2132017739, and project_id
   * holds 2132018203. Each field contains only its int, so printing one shows a number such as
   * 2132017736, not the text its name refers to.
   */
  public static int google_api_key = 2132017736;

  public static int google_app_id = 2132017737;

  public static int google_crash_reporting_api_key = 2132017738;

  public static int google_storage_bucket = 2132017739;

  public static int got_it = 2132017740;

  public static int gps_coordinates = 2132017741;

  public static int grant_permission = 2132017743;

  public static int group_message_mms = 2132017745;

  public static int groups_tab = 2132017746;

  public static int have_questions = 2132017748;

  public static int hide = 2132017749;

  public static int hide_folder = 2132017751;

  /**
   * hide_line_numbers (2132017752) and show_line_numbers (2132018370) are opposite wordings with
   * values 618 apart. Nothing in the class pairs them, so code that switches between the two has
   * to reference both fields.
   */
  public static int hide_line_numbers = 2132017752;

  public static int hide_year = 2132017753;

  public static int hindi = 2132017755;

  public static int hint_choose_conversation_left = 2132017756;

  public static int hint_message = 2132017757;

  /**
   * hours_letter (2132017760) sorts directly before hours_raw (2132017761) because 'l' precedes
   * 'r'; the minutes and seconds pairs repeat this at 2132017942 and 2132017943, and at 2132018312
   * and 2132018313.
   */
  public static int hours_letter = 2132017760;

  public static int hours_raw = 2132017761;

  public static int import_blocked_numbers = 2132017765;

  public static int import_messages = 2132017766;

  public static int import_mms = 2132017767;

  public static int import_settings = 2132017768;

  public static int import_sms = 2132017769;

  public static int importing = 2132017770;

  public static int importing_failed = 2132017771;

  public static int importing_some_entries_failed = 2132017772;

  public static int importing_successful = 2132017773;

  public static int improved_color_customization = 2132017774;

  public static int inbox = 2132017775;

  public static int indonesian = 2132017776;

  public static int information_please = 2132017777;

  public static int insert_pattern = 2132017778;

  public static int insert_text_here = 2132017779;

  public static int internal = 2132017781;

  public static int internal_storage = 2132017782;

  public static int invalid_destination = 2132017783;

  public static int invalid_file_format = 2132017784;

  public static int invalid_name = 2132017785;

  public static int invalid_password = 2132017786;

  public static int invalid_short_code = 2132017787;

  public static int invalid_short_code_desc = 2132017788;

  public static int iso_speed = 2132017789;

  public static int items_selected = 2132017791;

  public static int japanese = 2132017792;

  public static int keep_both = 2132017793;

  public static int keep_last_modified = 2132017794;

  /**
   * loading is 2132017811 and loading_ads is 2132017813, a step of 2 between neighbouring names.
   * loading_messages and loading_messages2 then take 2132017814 and 2132017815, the digit variant
   * after the bare name because a shorter prefix sorts first.
   */
  public static int keyword = 2132017795;

  public static int korean = 2132017796;

  public static int label = 2132017797;

  public static int language = 2132017798;

  public static int languages = 2132017799;

  public static int last_modified = 2132017802;

  public static int last_name = 2132017803;

  public static int last_used_tab = 2132017804;

  public static int later = 2132017805;

  public static int lifetime_access = 2132017807;

  public static int light_theme = 2132017808;

  public static int list_view = 2132017810;

  public static int loading = 2132017811;

  public static int loading_ads = 2132017813;

  public static int loading_messages = 2132017814;

  public static int loading_messages2 = 2132017815;

  public static int lock_folder = 2132017816;

  public static int lock_folder_notice = 2132017817;

  /**
   * lock_folder_notice (2132017817) sits between lock_folder (2132017816) and lock_folder_pro
   * (2132017818) since 'n' sorts before 'p', so a _pro entry is not base plus one here, while
   * create_shortcut_pro (2132017517) does directly follow create_shortcut.
   */
  public static int lock_folder_pro = 2132017818;

  public static int lock_screen_content = 2132017819;

  public static int lock_screen_title = 2132017820;

  public static int lock_screen_visibility = 2132017821;

  /**
   * The lock names end at lock_screen_visibility (2132017821) and main_screen starts at
   * 2132017845, a difference of 24; none of the 23 numbers strictly between belongs to a field of
   * this class.
   */
  public static int main_screen = 2132017845;

  public static int make_me_beautiful = 2132017846;

  public static int manage_automatic_backups = 2132017847;

  public static int manage_blocked_keywords = 2132017848;

  public static int manage_blocked_numbers = 2132017849;

  public static int manage_shown_tabs = 2132017850;

  public static int mark_as_read = 2132017851;

  public static int mark_as_unread = 2132017852;

  public static int maximum_share_reached = 2132017875;

  public static int maybe = 2132017876;

  public static int maybe_later = 2132017877;

  /**
   * Sorts after maybe_later (2132017877) because 'd' (100) follows 'a', and before me (2132017905)
   * because "md" precedes "me"; its value is 2132017904.
   */
  public static int md5 = 2132017904;

  public static int me = 2132017905;

  public static int members = 2132017907;

  public static int merge = 2132017908;

  public static int message = 2132017909;

  public static int message_app_update = 2132017910;

  public static int message_details = 2132017912;

  public static int message_details_received_at = 2132017913;

  public static int message_details_receiver = 2132017914;

  public static int message_details_sender = 2132017915;

  public static int message_details_sent_at = 2132017916;

  public static int message_details_sim = 2132017917;

  /**
   * message_example through message_example_5 are 2132017918 to 2132017922, with
   * message_example_time after at 2132017923 because 't' sorts after '5'. The unsuffixed name
   * stands first in the run, so message_example_2 is the base plus one, not plus two.
   */
  public static int message_example = 2132017918;

  public static int message_example_2 = 2132017919;

  public static int message_example_3 = 2132017920;

  public static int message_example_4 = 2132017921;

  public static int message_example_5 = 2132017922;

  public static int message_example_time = 2132017923;

  public static int message_no_ads = 2132017924;

  public static int message_not_sent_short = 2132017926;

  public static int message_not_sent_touch_retry = 2132017927;

  public static int message_sending_error = 2132017933;

  public static int message_sms = 2132017934;

  public static int message_tab = 2132017935;

  public static int message_update_app_content = 2132017936;

  public static int message_with_ads = 2132017937;

  public static int messages = 2132017938;

  public static int middle_name = 2132017939;

  public static int migrating = 2132017940;

  public static int mine = 2132017941;

  public static int minutes_letter = 2132017942;

  public static int minutes_raw = 2132017943;

  public static int mms = 2132017944;

  /**
   * The eight mms_file_size_limit fields run from 2132017945 to 2132017952 in name order: base,
   * 100kb, 1mb, 200kb, 2mb, 300kb, 600kb, none. Character order puts 100kb before 1mb because '0'
   * (48) is below 'm' (109), and 1mb before 200kb, so a larger value does not mean a larger limit.
   */
  public static int mms_file_size_limit = 2132017945;

  public static int mms_file_size_limit_100kb = 2132017946;

  public static int mms_file_size_limit_1mb = 2132017947;

  public static int mms_file_size_limit_200kb = 2132017948;

  public static int mms_file_size_limit_2mb = 2132017949;

  public static int mms_file_size_limit_300kb = 2132017950;

  public static int mms_file_size_limit_600kb = 2132017951;

  public static int mms_file_size_limit_none = 2132017952;

  public static int mobile_data = 2132017954;

  public static int monday_short = 2132017955;

  public static int month = 2132017956;

  public static int monthly = 2132017958;

  public static int more = 2132017959;

  public static int more_apps_from_us = 2132017960;

  public static int more_options = 2132017964;

  public static int more_tab = 2132017965;

  public static int more_theme = 2132017966;

  public static int most_download = 2132017967;

  public static int move = 2132017968;

  public static int move_items_into_recycle_bin = 2132017969;

  public static int move_to = 2132017970;

  public static int move_to_bottom = 2132017971;

  public static int move_to_inbox = 2132017972;

  public static int move_to_recycle_bin_confirmation = 2132017973;

  public static int move_to_spam = 2132017974;

  public static int move_to_top = 2132017975;

  public static int moving = 2132017976;

  public static int moving_success = 2132017977;

  public static int moving_success_one = 2132017978;

  public static int moving_success_partial = 2132017979;

  /**
   * Follows moving_success_partial (2132017979) with a step of 63 between names that sit next to
   * each other alphabetically.
   */
  public static int must_make_default_caller_id_app = 2132018042;

  public static int must_make_default_dialer = 2132018043;

  public static int must_pick_time_in_the_future = 2132018044;

  public static int my_sticker = 2132018045;

  public static int my_theme = 2132018046;

  public static int name = 2132018048;

  public static int name_example = 2132018049;

  public static int name_label = 2132018050;

  public static int name_taken = 2132018051;

  public static int name_todo = 2132018052;

  public static int network_error = 2132018058;

  public static int never = 2132018059;

  public static int new_added = 2132018060;

  public static int new_conversation = 2132018061;

  public static int new_message = 2132018062;

  public static int new_theme = 2132018063;

  public static int next = 2132018064;

  public static int no = 2132018065;

  public static int no_access_to_contacts = 2132018066;

  public static int no_archived_conversations = 2132018069;

  public static int no_contacts_found = 2132018071;

  public static int no_conversations_found = 2132018072;

  public static int no_conversations_spam_found = 2132018073;

  public static int no_data_to_display = 2132018074;

  public static int no_email_client_found = 2132018075;

  public static int no_entries_for_exporting = 2132018076;

  public static int no_entries_for_importing = 2132018077;

  public static int no_files_selected = 2132018078;

  public static int no_fingerprints_registered = 2132018079;

  public static int no_items_found = 2132018080;

  public static int no_new_entries_for_importing = 2132018081;

  public static int no_new_items = 2132018082;

  public static int no_option_selected = 2132018083;

  public static int no_reminder = 2132018085;

  public static int no_reply_support = 2132018086;

  public static int no_sound = 2132018087;

  public static int no_space = 2132018088;

  public static int none = 2132018090;

  public static int not_blocking_anyone = 2132018091;

  public static int not_blocking_keywords = 2132018092;

  public static int not_net_work = 2132018093;

  public static int nothing = 2132018095;

  public static int notification = 2132018096;

  public static int notification_sound = 2132018097;

  public static int notification_spam_message = 2132018098;

  public static int notification_spam_title = 2132018099;

  public static int notifications = 2132018100;

  public static int number = 2132018104;

  public static int onboarding_content = 2132018114;

  public static int onboarding_new_title_one = 2132018115;

  /**
   * onboarding_new_title_one (2132018115) comes first, then onboarding_title_one (2132018116),
   * then onboarding_title_three (2132018117) before onboarding_title_two (2132018118) because "th"
   * sorts before "tw". Reading the titles in step order one, two, three gives 2132018116,
   * 2132018118, 2132018117, not a rising sequence.
   */
  public static int onboarding_title_one = 2132018116;

  public static int onboarding_title_three = 2132018117;

  public static int onboarding_title_two = 2132018118;

  public static int oops = 2132018119;

  public static int open_biometric_dialog = 2132018121;

  public static int open_with = 2132018122;

  public static int other = 2132018123;

  public static int outgoing_messages = 2132018124;

  public static int overwrite = 2132018125;

  public static int package_name = 2132018126;

  public static int password = 2132018128;

  public static int password_different = 2132018129;

  public static int password_protect_file_deletion = 2132018130;

  public static int password_protect_hidden_items = 2132018131;

  public static int password_protect_whole_app = 2132018132;

  public static int path = 2132018134;

  public static int pattern = 2132018139;

  public static int pattern_renaming = 2132018140;

  public static int payment_error = 2132018141;

  /**
   * Here each title is followed by its _des entry, so payment_feature_n is 2132018142 + 2 × (n −
   * 1) and payment_feature_n_des is one more: payment_feature_5 is 2132018150 and
   * payment_feature_5_des is 2132018151. The digit suffix is therefore not an offset, unlike in
   * the content_purchase run.
   */
  public static int payment_feature_1 = 2132018142;

  public static int payment_feature_1_des = 2132018143;

  public static int payment_feature_2 = 2132018144;

  public static int payment_feature_2_des = 2132018145;

  public static int payment_feature_3 = 2132018146;

  public static int payment_feature_3_des = 2132018147;

  public static int payment_feature_4 = 2132018148;

  public static int payment_feature_4_des = 2132018149;

  public static int payment_feature_5 = 2132018150;

  public static int payment_feature_5_des = 2132018151;

  public static int permission_required = 2132018153;

  public static int personal = 2132018154;

  public static int phone_example = 2132018155;

  public static int phone_number = 2132018156;

  public static int phone_storage = 2132018157;

  public static int phone_storage_hidden = 2132018158;

  public static int pin = 2132018160;

  public static int pin_conversation = 2132018161;

  public static int pin_item = 2132018162;

  /**
   * The digit in its name is part of the identifier only; the field holds 2132018163, and nothing
   * in this class enforces a length of any kind.
   */
  public static int pin_must_be_4_digits_long = 2132018163;

  public static int place_finger = 2132018164;

  public static int please_download_app = 2132018165;

  public static int please_enter_conversation_name = 2132018166;

  public static int please_enter_number = 2132018167;

  public static int please_enter_pin = 2132018168;

  public static int please_language = 2132018169;

  public static int please_select_destination = 2132018170;

  public static int please_select_language = 2132018171;

  public static int policy_text = 2132018174;

  public static int portuguese = 2132018175;

  public static int prepend_filenames = 2132018179;

  public static int prevent_phone_from_sleeping = 2132018180;

  public static int previous = 2132018181;

  public static int primary_color = 2132018182;

  public static int print = 2132018183;

  public static int print_pro = 2132018184;

  public static int privacy_policies = 2132018186;

  public static int privacy_policies_content = 2132018187;

  public static int private_message_mode_guide = 2132018188;

  /**
   * private_message_step1 (2132018189) and private_messages_step_2 (2132018192) are spelled
   * differently, and private_messages and private_messages_confirmation fall between them because
   * "private_message_" sorts before "private_messages" ('_' 95 against 's' 115).
   */
  public static int private_message_step1 = 2132018189;

  public static int private_messages = 2132018190;

  public static int private_messages_confirmation = 2132018191;

  public static int private_messages_step_2 = 2132018192;

  public static int pro = 2132018193;

  /**
   * Holds the int 2132018197 and nothing else; its name does not change what the field contains.
   */
  public static int pro_life_time_key = 2132018197;

  public static int pro_membership = 2132018200;

  public static int proceed_with_deletion = 2132018202;

  public static int project_id = 2132018203;

  public static int properties = 2132018204;

  public static int protection_setup_successfully = 2132018205;

  public static int purchase_success = 2132018209;

  public static int push_notification = 2132018210;

  public static int push_notification_des = 2132018211;

  public static int quality = 2132018212;

  public static int random = 2132018213;

  public static int rate = 2132018214;

  public static int rate_des = 2132018215;

  public static int rate_des_happy = 2132018216;

  public static int rate_des_sad = 2132018217;

  /**
   * rate_des_state and rate_des_state_1 to _4 take 2132018218 to 2132018222, and rate_state with
   * _1 to _4 take 2132018223 to 2132018227, so each rate_state_n is exactly 5 above
   * rate_des_state_n: for n = 3, 2132018221 + 5 = 2132018226. The offset comes from the count of
   * names in the first run, not from any link between the two.
   */
  public static int rate_des_state = 2132018218;

  public static int rate_des_state_1 = 2132018219;

  public static int rate_des_state_2 = 2132018220;

  public static int rate_des_state_3 = 2132018221;

  public static int rate_des_state_4 = 2132018222;

  public static int rate_state = 2132018223;

  public static int rate_state_1 = 2132018224;

  public static int rate_state_2 = 2132018225;

  public static int rate_state_3 = 2132018226;

  public static int rate_state_4 = 2132018227;

  public static int rate_title = 2132018228;

  public static int rate_title_experience = 2132018229;

  public static int rating = 2132018230;

  public static int receiver_messager = 2132018231;

  public static int recent_files_tab = 2132018232;

  public static int recommendations = 2132018233;

  public static int recommended = 2132018234;

  public static int record_audio = 2132018235;

  public static int record_video = 2132018236;

  public static int recycle_bin = 2132018237;

  public static int recycle_bin_cleaning_interval = 2132018238;

  public static int recycle_bin_empty = 2132018239;

  public static int redo = 2132018240;

  public static int remove = 2132018241;

  public static int remove_ads = 2132018242;

  public static int remove_ads_more = 2132018243;

  public static int remove_exif = 2132018245;

  public static int remove_exif_confirmation = 2132018246;

  public static int remove_from_favorites = 2132018247;

  public static int rename = 2132018248;

  public static int rename_conversation = 2132018249;

  public static int rename_conversation_warning = 2132018250;

  public static int rename_date_time_pattern = 2132018251;

  public static int rename_in_sd_card_system_restriction = 2132018252;

  public static int rename_internal_system_restriction = 2132018253;

  public static int renaming_folder = 2132018254;

  public static int repeat_pattern = 2132018255;

  public static int repeat_pin = 2132018256;

  public static int reply = 2132018257;

  public static int report_not_spam = 2132018258;

  public static int request_the_required_permissions = 2132018259;

  public static int resend = 2132018260;

  public static int reset = 2132018261;

  public static int resize = 2132018262;

  public static int resolution = 2132018263;

  public static int restore = 2132018264;

  public static int restore_all_messages = 2132018265;

  public static int restore_confirmation = 2132018266;

  public static int restore_defaults = 2132018267;

  public static int restore_text = 2132018270;

  public static int restore_whole_conversation_confirmation = 2132018271;

  public static int retireve_store = 2132018272;

  public static int retry = 2132018273;

  public static int root = 2132018274;

  public static int saturday_short = 2132018282;

  public static int save = 2132018283;

  public static int save_as = 2132018284;

  public static int save_as_new_theme = 2132018285;

  public static int save_background = 2132018286;

  public static int save_before_closing = 2132018287;

  public static int save_bubbles = 2132018288;

  public static int save_custom_theme = 2132018289;

  public static int save_edit_theme = 2132018290;

  public static int saving = 2132018293;

  public static int saving_label = 2132018294;

  public static int scanning = 2132018295;

  public static int schedule_message = 2132018296;

  public static int schedule_send = 2132018297;

  public static int schedule_send_warning = 2132018298;

  public static int scheduled_message = 2132018299;

  public static int screen_lock = 2132018300;

  public static int screen_timeout = 2132018302;

  public static int scrolling = 2132018303;

  public static int sd_card = 2132018304;

  public static int sd_card_usb_same = 2132018305;

  public static int search = 2132018306;

  public static int search_in_placeholder = 2132018307;

  public static int seconds_letter = 2132018312;

  public static int seconds_raw = 2132018313;

  public static int security = 2132018314;

  public static int see_all = 2132018315;

  public static int select_a_different_color = 2132018316;

  public static int select_all = 2132018317;

  public static int select_destination = 2132018318;

  public static int select_file = 2132018319;

  public static int select_folder = 2132018320;

  public static int select_language = 2132018321;

  public static int select_storage = 2132018322;

  public static int select_text = 2132018323;

  public static int send_email = 2132018324;

  public static int send_long_message_mms = 2132018325;

  public static int send_message = 2132018326;

  /**
   * send_message (2132018326) and send_message_tow (2132018327) are separate entries; the extra
   * suffix gives a distinct value, so writing one name in place of the other changes the entry
   * used.
   */
  public static int send_message_tow = 2132018327;

  public static int send_now = 2132018328;

  public static int send_on_enter = 2132018329;

  public static int send_sms = 2132018330;

  public static int sender_and_message = 2132018331;

  public static int sender_only = 2132018332;

  public static int sending = 2132018333;

  public static int set_as = 2132018337;

  public static int set_as_default = 2132018338;

  public static int set_as_default_app = 2132018339;

  /**
   * set_default (2132018340) is followed by set_default_des, _des_1, _des_2 and _des_never at
   * 2132018341 to 2132018344; 'never' lands last because 'n' (110) sorts after '2' (50).
   * title_default_des_1 (2132018465) and title_default_des_2 are different fields despite the
   * shared ending.
   */
  public static int set_default = 2132018340;

  public static int set_default_des = 2132018341;

  public static int set_default_des_1 = 2132018342;

  public static int set_default_des_2 = 2132018343;

  public static int set_default_des_never = 2132018344;

  public static int set_default_message_app_content = 2132018345;

  public static int set_default_message_app_content_v2 = 2132018346;

  public static int set_default_sms_app = 2132018347;

  public static int set_default_theme = 2132018348;

  public static int set_default_theme_dialog = 2132018349;

  public static int set_message_default_app = 2132018350;

  public static int set_message_default_app_v2 = 2132018351;

  public static int set_new_photo = 2132018352;

  public static int set_the_sms_app_as_the_default = 2132018353;

  public static int set_us_as_default_app = 2132018354;

  public static int settings = 2132018355;

  public static int settings_exported_successfully = 2132018356;

  public static int settings_imported_successfully = 2132018357;

  public static int setup_complete = 2132018358;

  public static int setup_complete_content = 2132018359;

  public static int setup_failed = 2132018360;

  public static int share = 2132018361;

  public static int share_via = 2132018362;

  public static int shortcut = 2132018363;

  public static int show_archived_conversations = 2132018364;

  public static int show_call_confirmation_dialog = 2132018365;

  public static int show_character_counter = 2132018366;

  public static int show_drowdown_menu = 2132018367;

  public static int show_hidden_items = 2132018368;

  public static int show_info_bubble = 2132018369;

  public static int show_line_numbers = 2132018370;

  public static int show_private_messages = 2132018371;

  public static int show_the_recycle_bin = 2132018372;

  public static int sim_card_not_available = 2132018375;

  public static int simple_renaming = 2132018376;

  public static int size = 2132018377;

  public static int skip = 2132018378;

  public static int skip_delete_confirmation = 2132018379;

  public static int skip_the_recycle_bin_messages = 2132018380;

  public static int sleep_timer = 2132018381;

  public static int smart_suggestion = 2132018383;

  public static int sms = 2132018384;

  public static int sms_list = 2132018385;

  public static int snooze = 2132018386;

  public static int snooze_time = 2132018387;

  public static int solarized = 2132018388;

  public static int song_title = 2132018390;

  public static int sort_by = 2132018391;

  public static int sort_numeric_parts = 2132018392;

  public static int sort_randomly = 2132018393;

  public static int source = 2132018394;

  public static int source_and_destination_same = 2132018395;

  public static int source_file_doesnt_exist = 2132018396;

  public static int spam = 2132018397;

  public static int spanish = 2132018398;

  public static int start = 2132018399;

  public static int start_conversation = 2132018400;

  public static int start_exploring = 2132018401;

  public static int start_name_with_surname = 2132018402;

  public static int start_week_on = 2132018404;

  public static int startup = 2132018405;

  /**
   * step_1 (2132018407) and step_2 (2132018408) are distinct from private_message_step1 and
   * private_messages_step_2; a shared numeric suffix does not tie entries together.
   */
  public static int step_1 = 2132018407;

  public static int step_2 = 2132018408;

  public static int sticker = 2132018409;

  public static int stickers = 2132018410;

  public static int stop_showing_hidden = 2132018411;

  public static int storage = 2132018412;

  public static int store_sticker = 2132018413;

  public static int store_unavailable = 2132018414;

  public static int string_to_add = 2132018415;

  public static int suggestions = 2132018418;

  /**
   * Sorts just before sunday_short (2132018420) since 'f' precedes 's', so by value it sits inside
   * the run of weekday names though it is not a _short field.
   */
  public static int sunday_first = 2132018419;

  public static int sunday_short = 2132018420;

  public static int surname = 2132018421;

  public static int system_folder_copy_restriction = 2132018423;

  public static int system_folder_restriction = 2132018424;

  public static int system_service_disabled = 2132018425;

  public static int system_sounds = 2132018426;

  public static int tab_custom = 2132018427;

  public static int tab_downloaded = 2132018428;

  public static int tab_used = 2132018429;

  public static int take_photo = 2132018430;

  public static int telegram = 2132018431;

  public static int temporarily_show_hidden = 2132018432;

  public static int term_of_use = 2132018433;

  public static int term_of_use_text = 2132018434;

  public static int terms_of_service = 2132018436;

  public static int terms_of_service_amp_privacy_policy = 2132018437;

  public static int terms_of_service_amp_privacy_policy_2 = 2132018438;

  public static int text = 2132018439;

  public static int text_chat = 2132018440;

  public static int text_color = 2132018441;

  public static int text_home = 2132018442;

  public static int thai = 2132018443;

  public static int thank_you_support = 2132018445;

  /**
   * The words auto, dark and light appear in two namings: theme_auto, theme_dark and theme_light
   * hold 2132018449, 2132018450 and 2132018456, while auto_theme, dark_theme and light_theme hold
   * 2132017330, 2132017526 and 2132017808. These are six separate values and no two of them are
   * equal.
   */
  public static int theme = 2132018446;

  public static int theme_appearance = 2132018447;

  public static int theme_apply_cuccess = 2132018448;

  public static int theme_auto = 2132018449;

  public static int theme_dark = 2132018450;

  public static int theme_edit = 2132018451;

  public static int theme_explore_tab = 2132018452;

  public static int theme_explore_tab_theme = 2132018453;

  public static int theme_help_download = 2132018454;

  public static int theme_help_title = 2132018455;

  public static int theme_light = 2132018456;

  public static int theme_loading_please = 2132018457;

  public static int theme_preview = 2132018458;

  public static int theme_unlock_permium = 2132018459;

  public static int thumbnails = 2132018460;

  public static int thursday_short = 2132018461;

  public static int title = 2132018462;

  public static int title_choose_style = 2132018463;

  public static int title_choose_theme = 2132018464;

  public static int title_default_des_1 = 2132018465;

  public static int title_default_des_2 = 2132018466;

  public static int title_notification_new_theme = 2132018467;

  /**
   * title_start_page_1 to title_start_page_4 run 2132018470 to 2132018473, one apart, while
   * title_notification_new_theme before them is 2132018467, three below page 1.
   */
  public static int title_start_page_1 = 2132018470;

  public static int title_start_page_2 = 2132018471;

  public static int title_start_page_3 = 2132018472;

  public static int title_start_page_4 = 2132018473;

  public static int title_theme_applied_successfully = 2132018474;

  public static int title_tour_tool_tip = 2132018475;

  public static int today = 2132018477;

  public static int toggle_filename = 2132018478;

  public static int tomorrow = 2132018479;

  public static int too_many_incorrect_attempts = 2132018480;

  public static int top_themes = 2132018481;

  public static int top_themes_title = 2132018482;

  public static int transparent = 2132018483;

  public static int transparent_color = 2132018484;

  public static int trending = 2132018485;

  public static int try_it_now = 2132018486;

  /**
   * Steps 114 from try_it_now (2132018486) to 2132018600; no field in this class takes a value in
   * between.
   */
  public static int tuesday_short = 2132018600;

  /**
   * Precedes type_a_message (2132018602) because '2' (50) sorts before 'a' (97); in character
   * order every digit comes before every lowercase letter, which places such names.
   */
  public static int type_2_characters = 2132018601;

  public static int type_a_message = 2132018602;

  public static int unable_to_save_message = 2132018611;

  public static int unarchive = 2132018612;

  public static int unblock = 2132018613;

  public static int unblock_contact = 2132018614;

  public static int unblock_contact_fail = 2132018615;

  public static int unblock_contact_success = 2132018616;

  public static int unblocked_messages = 2132018617;

  public static int undo = 2132018618;

  public static int undo_changes = 2132018619;

  public static int undo_changes_confirmation = 2132018620;

  public static int unhide = 2132018621;

  public static int unhide_folder = 2132018622;

  public static int unknown = 2132018623;

  public static int unknown_error_occurred_sending_message = 2132018625;

  public static int unlock = 2132018627;

  public static int unlock_folder = 2132018628;

  public static int unlock_vip = 2132018629;

  public static int unlock_vip_remove_ads = 2132018630;

  public static int unlock_with_ad = 2132018631;

  public static int unpin_conversation = 2132018632;

  public static int unpin_item = 2132018633;

  public static int unselect_all = 2132018634;

  public static int update_custom_title = 2132018635;

  public static int update_message = 2132018636;

  public static int updating = 2132018637;

  public static int upgrade_now = 2132018638;

  /**
   * usb (2132018641) and usb_detected (2132018642) come before use_24_hour_time_format
   * (2132018643) because "usb" and "use" first differ at 'b' against 'e'; the digits later in that
   * name do not affect its place.
   */
  public static int usb = 2132018641;

  public static int usb_detected = 2132018642;

  public static int use_24_hour_time_format = 2132018643;

  public static int use_custom_sorting = 2132018646;

  public static int use_default = 2132018647;

  public static int use_english_language = 2132018648;

  public static int use_for_this_folder = 2132018653;

  public static int use_same_snooze = 2132018654;

  public static int use_simple_characters = 2132018656;

  public static int value = 2132018657;

  public static int value_copied_to_clipboard = 2132018658;

  public static int value_copied_to_clipboard_show = 2132018659;

  public static int version = 2132018660;

  public static int viber = 2132018661;

  public static int vibrate_on_button_press = 2132018662;

  public static int vietnamese = 2132018663;

  public static int view_contact_details = 2132018664;

  public static int visibility = 2132018665;

  public static int wallpapers = 2132018666;

  public static int warning = 2132018667;

  public static int wednesday_short = 2132018669;

  public static int week = 2132018670;

  public static int week_number_short = 2132018671;

  public static int weekly = 2132018673;

  public static int welcome = 2132018674;

  public static int what_is_custom = 2132018675;

  public static int what_it_does = 2132018676;

  public static int white = 2132018677;

  public static int widgets = 2132018678;

  public static int wrong_folder_selected = 2132018682;

  public static int wrong_pattern = 2132018683;

  public static int wrong_pin = 2132018684;

  public static int wrong_root_selected = 2132018685;

  public static int wrong_root_selected_usb = 2132018686;

  /**
   * yes (2132018688) and no (2132018065) are 623 apart. Only an exact comparison with the field
   * tells them apart; the sign or relative size of the two values carries no yes-or-no meaning.
   */
  public static int yes = 2132018688;

  public static int yesterday = 2132018689;

  public static int you_are_pro_member = 2132018690;

  public static int you_can_cancel_anytime = 2132018692;

  public static int you_change = 2132018693;

  public static int you_have_read_terms_of_use_and_privacy_policy = 2132018694;

  public static int you_might_likes = 2132018695;

  /**
   * your_archive_is_empty (2132018697) and empty_archive (2132017601) use overlapping words in a
   * different order and are different entries 1096 apart.
   */
  public static int your_archive_is_empty = 2132018697;

  public static int your_message_long = 2132018698;

  /**
   * Highest value, 2132018699, so the table spans 2132018699 − 2132017179 = 1520 and still sits
   * 2147483647 − 2132018699 = 15464948 below Integer.MAX_VALUE, keeping each value a positive int.
   * Adding two of them overflows: 2132017179 + 2132017179 = 4264034358 exceeds int range and wraps
   * to −30932938, so such sums need long arithmetic.
   */
  public static int your_sounds = 2132018699;
}
