/*
 * Maps each layout name to a distinct int ID that other code passes around in place of the layout.
 * Every field is public static and not final, so it is assigned when the class initializes, is not
 * a constant expression and cannot be a switch case label. The names appear in alphabetical order,
 * and the values rise strictly with them. The sequence has gaps, so neighbouring names seldom
 * differ by exactly one.
 */
package app.res4;

/**
 * Declared abstract, so it is never instantiated; there is no instance state, and every member is
 * read as a static field, LayoutRes.name.
 */
public abstract class LayoutRes {
    /**
     * Lowest value in the table, 2131558428. Every later field holds a larger value, so a value
     * outside 2131558428 to 2131558944 does not belong to this table.
     */
    public static int actionbar_title = 2131558428;
    public static int activity_archived_conversations = 2131558430;
    public static int activity_conversation_details = 2131558431;
    /**
     * activity_first, activity_first_v2 and activity_first_v3 hold three different values,
     * 2131558432 to 2131558434. Each suffix names a separate layout, and choosing one never brings
     * in the others.
     */
    public static int activity_first = 2131558432;
    public static int activity_first_v2 = 2131558433;
    public static int activity_first_v3 = 2131558434;
    /**
     * The step from activity_first_v3 (2131558434) to activity_main (2131558436) skips one value.
     * Gaps like this recur through the table, so an ID cannot be computed by adding one to its
     * neighbour's.
     */
    public static int activity_main = 2131558436;
    public static int activity_manage_blocked_keywords = 2131558437;
    public static int activity_manage_blocked_numbers = 2131558438;
    public static int activity_new_conversation = 2131558439;
    public static int activity_recycle_bin_conversations = 2131558440;
    public static int activity_router = 2131558441;
    public static int activity_settings = 2131558442;
    public static int activity_spam = 2131558443;
    public static int activity_start_chose_theme = 2131558444;
    /**
     * activity_thread (2131558446) and fragment_thread (2131558612) are separate IDs, and nothing
     * here links them beyond the shared suffix.
     */
    public static int activity_thread = 2131558446;
    public static int activity_vcard_viewer = 2131558447;
    public static int activity_web_view = 2131558448;
    public static int ads_message_item = 2131558450;
    public static int bottom_sheet_network = 2131558466;
    public static int bottom_tablayout_item = 2131558467;
    public static int button_download = 2131558470;
    public static int button_state_apply = 2131558472;
    public static int child_item_sticker = 2131558473;
    public static int choose_font_preview = 2131558474;
    /**
     * The custom_native entries come in pairs: each plain name is followed by a _no_media name one
     * higher, for example 2131558480 and 2131558481. Swapping one for the other changes which
     * layout is inflated.
     */
    public static int custom_native_cross = 2131558480;
    public static int custom_native_cross_no_media = 2131558481;
    public static int custom_native_loading = 2131558482;
    public static int custom_native_loading_no_media = 2131558483;
    public static int custom_native_view = 2131558484;
    public static int custom_native_view_no_media = 2131558485;
    /**
     * The dialog_ entries run from 2131558503 to 2131558540 in name order. dialog_message at
     * 2131558523 follows dialog_line_color_picker at 2131558519, a gap of four.
     */
    public static int dialog_add_blocked_keyword = 2131558503;
    public static int dialog_add_blocked_number = 2131558504;
    public static int dialog_apply_theme_done = 2131558505;
    public static int dialog_change_date_time_format = 2131558507;
    public static int dialog_color_picker = 2131558508;
    public static int dialog_create_new_folder = 2131558509;
    public static int dialog_custom_interval_picker = 2131558510;
    public static int dialog_delete_confirmation = 2131558511;
    public static int dialog_export_blocked_numbers = 2131558512;
    public static int dialog_export_messages = 2131558513;
    public static int dialog_export_settings = 2131558514;
    public static int dialog_file_conflict = 2131558515;
    public static int dialog_filepicker = 2131558516;
    public static int dialog_import_messages = 2131558517;
    public static int dialog_invalid_number = 2131558518;
    public static int dialog_line_color_picker = 2131558519;
    public static int dialog_message = 2131558523;
    public static int dialog_message_details = 2131558524;
    public static int dialog_open_device_settings = 2131558527;
    public static int dialog_properties = 2131558528;
    public static int dialog_radio_group = 2131558529;
    public static int dialog_rename = 2131558530;
    public static int dialog_rename_conversation = 2131558531;
    public static int dialog_rename_items_pattern = 2131558532;
    public static int dialog_request_sms_default = 2131558533;
    public static int dialog_security = 2131558534;
    public static int dialog_select_text = 2131558535;
    public static int dialog_set_default_theme = 2131558536;
    public static int dialog_textview = 2131558537;
    public static int dialog_title = 2131558538;
    public static int dialog_write_permission = 2131558539;
    public static int dialog_write_permission_otg = 2131558540;
    public static int divider = 2131558541;
    public static int empty_private_messages = 2131558544;
    public static int filepicker_favorite = 2131558552;
    /**
     * The sixty fragment_ entries rise by exactly one from 2131558555 to 2131558614 with no gap,
     * the only run of that length here. Code should still read each field by name rather than by
     * offset.
     */
    public static int fragment_all_sticker = 2131558555;
    public static int fragment_appearance = 2131558556;
    public static int fragment_apply_theme_success = 2131558557;
    public static int fragment_archived_conversations = 2131558558;
    public static int fragment_background_chat = 2131558559;
    public static int fragment_background_home = 2131558560;
    public static int fragment_bubble_chat = 2131558561;
    public static int fragment_choose_font_size = 2131558562;
    public static int fragment_collection_theme = 2131558563;
    public static int fragment_color_text = 2131558564;
    public static int fragment_contact = 2131558565;
    public static int fragment_conversation = 2131558566;
    public static int fragment_conversation_details = 2131558567;
    public static int fragment_dialog_forge_update = 2131558568;
    public static int fragment_dialog_setup_complete = 2131558569;
    public static int fragment_dialog_setup_failed = 2131558570;
    public static int fragment_dialog_verify_app = 2131558571;
    public static int fragment_edit_preview_theme = 2131558572;
    public static int fragment_edit_profile = 2131558573;
    public static int fragment_edit_theme = 2131558574;
    public static int fragment_font_size = 2131558575;
    public static int fragment_font_text = 2131558576;
    public static int fragment_home = 2131558577;
    public static int fragment_language = 2131558578;
    public static int fragment_language_new = 2131558579;
    public static int fragment_language_setting = 2131558580;
    public static int fragment_lock = 2131558581;
    public static int fragment_lock_bottom_sheet = 2131558582;
    public static int fragment_lock_time_bottom_sheet = 2131558583;
    public static int fragment_more = 2131558584;
    public static int fragment_my_sticker = 2131558585;
    public static int fragment_my_theme = 2131558586;
    public static int fragment_my_theme_page = 2131558587;
    public static int fragment_new_started_default_app = 2131558588;
    public static int fragment_new_theme_explore = 2131558589;
    public static int fragment_notification_permission_bottom_sheet = 2131558590;
    public static int fragment_payment = 2131558591;
    public static int fragment_permission = 2131558592;
    public static int fragment_photo_view = 2131558593;
    public static int fragment_preview_theme_layout = 2131558594;
    public static int fragment_private_messages = 2131558595;
    public static int fragment_purchase = 2131558596;
    public static int fragment_save_bottom_sheet = 2131558597;
    public static int fragment_search = 2131558598;
    public static int fragment_search_contact = 2131558599;
    public static int fragment_search_message = 2131558600;
    public static int fragment_started_choose_theme = 2131558601;
    public static int fragment_started_default = 2131558602;
    public static int fragment_started_default_app = 2131558603;
    public static int fragment_started_intro = 2131558604;
    public static int fragment_started_new = 2131558605;
    public static int fragment_started_theme = 2131558606;
    public static int fragment_sticker = 2131558607;
    public static int fragment_sticker_detail = 2131558608;
    public static int fragment_theme_explore = 2131558609;
    public static int fragment_theme_explore_list = 2131558610;
    public static int fragment_theme_preview_download = 2131558611;
    public static int fragment_thread = 2131558612;
    public static int fragment_vcard_viewer = 2131558613;
    public static int fragment_web_view = 2131558614;
    /**
     * The item_ entries run from 2131558620 to 2131558715: 90 fields over a span of 96 values, so
     * six values in that span belong to no field. One example is 2131558644, between
     * item_contact_without_number_grid and item_conversation.
     */
    public static int item_attachment_document = 2131558620;
    public static int item_attachment_document_preview = 2131558621;
    public static int item_attachment_image = 2131558622;
    public static int item_attachment_media_preview = 2131558623;
    public static int item_attachment_vcard = 2131558624;
    public static int item_attachment_vcard_preview = 2131558625;
    public static int item_background = 2131558626;
    public static int item_banner_pro = 2131558627;
    public static int item_breadcrumb = 2131558628;
    public static int item_breadcrumb_first = 2131558629;
    public static int item_bubble_chat = 2131558630;
    public static int item_category_explore_layout = 2131558631;
    public static int item_category_like = 2131558632;
    public static int item_category_themes_layout = 2131558633;
    public static int item_choose_font_size = 2131558634;
    public static int item_choose_font_text = 2131558635;
    public static int item_choose_gallery = 2131558636;
    public static int item_choose_language = 2131558637;
    public static int item_colour = 2131558638;
    public static int item_contact = 2131558639;
    public static int item_contact_with_number = 2131558640;
    public static int item_contact_with_number_grid = 2131558641;
    public static int item_contact_without_number = 2131558642;
    public static int item_contact_without_number_grid = 2131558643;
    public static int item_conversation = 2131558645;
    public static int item_default_theme = 2131558646;
    public static int item_edit_theme = 2131558647;
    public static int item_filepicker_list = 2131558648;
    public static int item_group_theme_explore_layout = 2131558649;
    public static int item_language_new = 2131558651;
    public static int item_language_setting = 2131558652;
    /**
     * The seven item_layout_ads_native_ entries are consecutive, 2131558653 to 2131558659. Each is
     * a distinct ID, so the suffix alone selects which layout is meant.
     */
    public static int item_layout_ads_native_large = 2131558653;
    public static int item_layout_ads_native_large_bottom = 2131558654;
    public static int item_layout_ads_native_medium = 2131558655;
    public static int item_layout_ads_native_small = 2131558656;
    public static int item_layout_ads_native_small_circle = 2131558657;
    public static int item_layout_ads_native_small_content = 2131558658;
    public static int item_layout_ads_native_small_detail = 2131558659;
    public static int item_layout_mess_inbox = 2131558660;
    public static int item_layout_themes_trending = 2131558661;
    public static int item_lock_time = 2131558662;
    public static int item_manage_blocked_keyword = 2131558663;
    public static int item_manage_blocked_number = 2131558664;
    public static int item_message = 2131558665;
    public static int item_message_preview = 2131558667;
    public static int item_more_theme_explore = 2131558668;
    public static int item_more_title_explore = 2131558669;
    public static int item_my_list = 2131558670;
    public static int item_my_sticker = 2131558671;
    public static int item_my_theme = 2131558672;
    public static int item_my_theme_create_theme = 2131558673;
    public static int item_new_font = 2131558674;
    public static int item_new_sticker = 2131558675;
    public static int item_new_theme_layout = 2131558676;
    public static int item_preview_detail_message = 2131558677;
    public static int item_preview_list_message = 2131558678;
    public static int item_preview_started_image_page = 2131558679;
    public static int item_preview_theme_layout = 2131558680;
    public static int item_property = 2131558681;
    public static int item_purchase = 2131558682;
    public static int item_remove_attachment_button = 2131558683;
    public static int item_search_result = 2131558684;
    public static int item_see_all_theme = 2131558685;
    public static int item_select_alarm_sound = 2131558686;
    public static int item_selected_contact = 2131558687;
    public static int item_sent_unknown_attachment = 2131558688;
    public static int item_simple_list = 2131558690;
    public static int item_slider = 2131558691;
    public static int item_smart_reply = 2131558692;
    public static int item_smart_reply_default = 2131558693;
    public static int item_sticker = 2131558695;
    public static int item_sticker_detail_thumb_1 = 2131558696;
    public static int item_suggested_contact = 2131558697;
    public static int item_swipe = 2131558698;
    public static int item_theme_custom_layout = 2131558699;
    public static int item_theme_layout = 2131558700;
    public static int item_theme_preview_layout = 2131558701;
    public static int item_theme_recommend = 2131558702;
    public static int item_theme_trending_layout = 2131558704;
    /**
     * The five item_thread_ entries are consecutive, 2131558705 to 2131558709, one ID per name
     * suffix.
     */
    public static int item_thread_date_time = 2131558705;
    public static int item_thread_error = 2131558706;
    public static int item_thread_loading = 2131558707;
    public static int item_thread_sending = 2131558708;
    public static int item_thread_success = 2131558709;
    public static int item_title_category_layout = 2131558710;
    public static int item_title_holder_layout = 2131558711;
    public static int item_update_pro_explore = 2131558712;
    public static int item_vcard_contact = 2131558713;
    public static int item_vcard_contact_property = 2131558714;
    public static int item_you_might_likes = 2131558715;
    /**
     * The layout_ entries start at 2131558716. After layout_loading_native_small at 2131558731,
     * the next one, layout_no_data_to_display, is 2131558744, a gap of thirteen inside the same
     * name group.
     */
    public static int layout_attachment_picker = 2131558716;
    public static int layout_attachment_sticker = 2131558717;
    public static int layout_auto_detect_spam = 2131558718;
    public static int layout_block_message = 2131558719;
    public static int layout_choose_language_view = 2131558720;
    public static int layout_content_lifetime = 2131558721;
    public static int layout_content_purchase = 2131558722;
    public static int layout_conversation_tab = 2131558723;
    public static int layout_default_app_message = 2131558724;
    public static int layout_diy_themes = 2131558725;
    public static int layout_download_theme = 2131558726;
    public static int layout_empty_message = 2131558727;
    public static int layout_invalid_short_code_info = 2131558728;
    public static int layout_loading_native_small = 2131558731;
    public static int layout_no_data_to_display = 2131558744;
    public static int layout_no_network = 2131558745;
    public static int layout_passcode_lock = 2131558746;
    public static int layout_password_biometric = 2131558747;
    public static int layout_password_pattern = 2131558748;
    public static int layout_password_pin = 2131558749;
    public static int layout_payment_home = 2131558750;
    public static int layout_purchase_home = 2131558751;
    public static int layout_purchase_sell_off_home = 2131558752;
    public static int layout_snackbar_notification = 2131558753;
    public static int layout_spam_message = 2131558754;
    public static int layout_sticker_item = 2131558755;
    public static int layout_sticker_list_item = 2131558756;
    public static int layout_theme_info = 2131558757;
    public static int layout_theme_recommend = 2131558758;
    public static int layout_thread_send_message_holder = 2131558759;
    public static int layout_toolbar = 2131558760;
    /**
     * lifetime_layout at 2131558761 is followed by menu_search at 2131558848, a jump of 87. From
     * here on the values are spread more thinly than in the groups above.
     */
    public static int lifetime_layout = 2131558761;
    /**
     * menu_search and my_search_menu_collapsing are entries of this layout table, not of MenuRes.
     * They identify layouts and never equal a menu ID, since the menu IDs start at 2131689472.
     */
    public static int menu_search = 2131558848;
    public static int my_search_menu_collapsing = 2131558881;
    public static int native_view_custome_start_page = 2131558893;
    public static int payment_dialog_fragment = 2131558910;
    public static int radio_button = 2131558911;
    public static int rating_bottom_sheet = 2131558912;
    public static int resend_bottom_sheet_fragment = 2131558913;
    /**
     * schedule_message_dialog at 2131558915 follows resend_bottom_sheet_fragment at 2131558913,
     * leaving 2131558914 unassigned here.
     */
    public static int schedule_message_dialog = 2131558915;
    public static int search_bar = 2131558916;
    public static int sub_layout = 2131558922;
    /**
     * The eight tab_ entries are consecutive from 2131558924 to 2131558931. tab_rename_pattern and
     * tab_rename_simple are separate IDs even though their names share a prefix.
     */
    public static int tab_biometric_id = 2131558924;
    public static int tab_fingerprint = 2131558925;
    public static int tab_layout = 2131558926;
    public static int tab_pattern = 2131558927;
    public static int tab_pin = 2131558928;
    public static int tab_rename_pattern = 2131558929;
    public static int tab_rename_simple = 2131558930;
    public static int tab_title_layout = 2131558931;
    public static int theme_unlock_bottom_sheet_fragment = 2131558933;
    public static int tool_tip_layout = 2131558934;
    public static int tool_tip_tour_dialog_fragment = 2131558935;
    /**
     * upgrade_pro and upgrade_pro_black_friday hold 2131558943 and 2131558944, the highest values
     * here. The suffixed name is a separate ID, so swapping it in switches the whole layout.
     */
    public static int upgrade_pro = 2131558943;
    public static int upgrade_pro_black_friday = 2131558944;
}
