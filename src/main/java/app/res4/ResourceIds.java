/*
 * Declares one class in package app.res4 whose members are all public static int fields with
 * literal initializers, with no methods and no constructor written out. Nothing runs until the
 * class is first used. Because the fields are not final, the first read of any of them triggers
 * class initialization, which stores each literal into its field in source order. No value is
 * computed from another field, so moving a line changes no number, only the sorted layout that the
 * comments below rely on.
 */
package app.res4;

/**
 * Holds Android view, destination and navigation-action ids as plain ints. The class is abstract
 * and has only static fields, so it is read through its name and never instantiated. Each value
 * follows the platform's 0xPPTTEEEE layout: 0x7f in the top byte, 0x0a in the next, and an entry
 * index in the low 16 bits. Every field here therefore lies between 0x7f0a0000 and 0x7f0affff. The
 * fields are static but not final, so none of them is a compile-time constant. Java will not
 * accept them as switch case labels, and the compiler does not inline them into callers. Any code
 * can also assign to them, and a later read then returns the new value. Treat the numbers as
 * fixed. If one is changed without changing whatever tagged the view or destination with it,
 * lookups by this name stop finding it.
 */
public abstract class ResourceIds {
	/**
	 * The first block is written in hex and the rest in decimal, but both share one number space.
	 * 0x7f0a0030 is 2131361840 in decimal (0x7f0a0000 is 2131361792, plus 0x30 = 48). To compare
	 * an entry from this block with a decimal one, convert it first.
	 */
	public static int action = 0x7f0a0030;
	/**
	 * 0x7f0a0034 is 2131361844, four above action. It and action_homeFragment_to_myThemeFragment
	 * (0x7f0a004a) both end in myThemeFragment but hold different numbers, so an equality test
	 * against one is false for the other.
	 */
	public static int action_applySuccessFragment_to_myThemeFragment = 0x7f0a0034;
	/**
	 * The numbering is not contiguous. This value, 0x7f0a003e, sits 10 above the previous one,
	 * 0x7f0a0034. Never derive an id by adding one to a neighbour; read the named field.
	 */
	public static int action_custom_ex = 0x7f0a003e;
	/**
	 * Read the literal as hex. 0x40 is index 64, so the decimal value is 2131361856, not
	 * 2131361832. It sits two above action_custom_ex at 0x3e, and 0x3f has no name in this class.
	 */
	public static int action_edit = 0x7f0a0040;
	/**
	 * 0x7f0a0041 is 2131361857. Its name ends in applySuccessTheme, whose own field below holds
	 * 2131362030. The action id and the destination id are unrelated numbers, so a test for one is
	 * false for the other.
	 */
	public static int action_editPreviewThemeFragment_to_applySuccessTheme = 0x7f0a0041;
	/**
	 * From action_edit at 0x40, through this entry at 0x42, and on to the last homeFragment action
	 * at 0x54, the indices run without a gap: 21 values in all. The run comes only from sorted
	 * naming. A new name sorting in here could keep both the order and the gap-free run only by
	 * shifting every later value.
	 */
	public static int action_editPreview_to_editThemeFragment = 0x7f0a0042;
	/**
	 * The action_homeFragment_to_* entries run without a gap from 0x7f0a0043 to 0x7f0a0054, which
	 * is 18 ids for 18 names. That contiguity holds only while nothing is inserted between them,
	 * so code should not iterate over the range.
	 */
	public static int action_homeFragment_to_appearanceFragment = 0x7f0a0043;
	/**
	 * 0x7f0a0044 is 2131361860. The destination field chooseFontFragment is 2131362207, index 415
	 * or 0x19f, far from this action. Pairing an action with its destination has to go through the
	 * names, never through arithmetic on either number.
	 */
	public static int action_homeFragment_to_chooseFontFragment = 0x7f0a0044;
	public static int action_homeFragment_to_editProfileFragment = 0x7f0a0045;
	/**
	 * This is 0x46, index 70. action_myTheme_to_editThemeFragment shares the target name but sits
	 * at 0x5c, index 92, which is 22 higher. Two actions that reach the same named target still
	 * carry separate ids.
	 */
	public static int action_homeFragment_to_editThemeFragment = 0x7f0a0046;
	public static int action_homeFragment_to_fontSizeFragment = 0x7f0a0047;
	public static int action_homeFragment_to_languageSetting = 0x7f0a0048;
	public static int action_homeFragment_to_lockScreenFragment = 0x7f0a0049;
	/**
	 * 0x4a is index 74, which is 2131361866. The destination named in it, myThemeFragment, is
	 * 2131363114, that is 0x7f0a052a (index 1322). Three action ids here end in myThemeFragment:
	 * 0x34, 0x4a and 0x5d.
	 */
	public static int action_homeFragment_to_myThemeFragment = 0x7f0a004a;
	public static int action_homeFragment_to_oldThemeExploreFragment = 0x7f0a004b;
	public static int action_homeFragment_to_permissionFragment = 0x7f0a004c;
	/**
	 * 0x4d is index 77, so the value is 2131361869. The field previewThemeDownloadFragment is
	 * 2131363266, index 1474 or 0x5c2, so this action and that destination share no digits a
	 * reader could line up.
	 */
	public static int action_homeFragment_to_previewThemeDownloadFragment = 0x7f0a004d;
	public static int action_homeFragment_to_privateMessagesFragment = 0x7f0a004e;
	/**
	 * 0x4f is index 79, which is 2131361871. Two actions end in purchaseFragment: this one and
	 * action_previewThemeDownloadFragment_to_purchaseFragment at 0x62, 19 higher. The destination
	 * field purchaseFragment is 2131363291, index 1499.
	 */
	public static int action_homeFragment_to_purchaseFragment = 0x7f0a004f;
	public static int action_homeFragment_to_searchContactFragment = 0x7f0a0050;
	public static int action_homeFragment_to_searchMessageFragment = 0x7f0a0051;
	public static int action_homeFragment_to_stickerDetailFragment = 0x7f0a0052;
	public static int action_homeFragment_to_stickerFragment = 0x7f0a0053;
	/**
	 * 0x54 is index 84, which is 2131361876, the top of the homeFragment run. webViewFragment
	 * holds 2131363880, which is 0x7f0a0828. action_purchaseFragment_to_webViewFragment at 0x64
	 * names the same target under its own id.
	 */
	public static int action_homeFragment_to_webViewFragment = 0x7f0a0054;
	/**
	 * After the last homeFragment action at 0x7f0a0054, numbering resumes at 0x7f0a005b. The next
	 * action in name order is therefore 7 higher, not 1 higher.
	 */
	public static int action_myTheme_to_editPreviewThemeFragment = 0x7f0a005b;
	/**
	 * 0x5c is index 92, which is 2131361884, one above action_myTheme_to_editPreviewThemeFragment
	 * at 0x5b. Both begin action_myTheme_, while the destination field is spelled myThemeFragment.
	 * No field in this class is named myTheme.
	 */
	public static int action_myTheme_to_editThemeFragment = 0x7f0a005c;
	/**
	 * 0x5d is index 93, which is 2131361885. oldThemeExploreFragment itself is 2131363181, index
	 * 1389 or 0x56d.
	 */
	public static int action_oldThemeExploreFragment_to_myThemeFragment = 0x7f0a005d;
	/**
	 * This direction is 0x5e, and the reverse,
	 * action_previewThemeDownloadFragment_to_oldThemeExploreFragment, is 0x60. They are two
	 * separate ids two apart, and a check written for one direction is false for the other.
	 */
	public static int action_oldThemeExploreFragment_to_previewThemeDownloadFragment = 0x7f0a005e;
	/**
	 * 0x5f is index 95, which is 2131361887. It names applyThemeSuccessFragment (2131362031), not
	 * applySuccessTheme (2131362030), the target named by the action at 0x41. The two destinations
	 * are one apart and distinct.
	 */
	public static int action_previewThemeDownloadFragment_to_applyThemeSuccessFragment = 0x7f0a005f;
	public static int action_previewThemeDownloadFragment_to_oldThemeExploreFragment = 0x7f0a0060;
	/**
	 * 0x61 is index 97, which is 2131361889. photoViewFragment holds 2131363231 and photo_view
	 * holds 2131363232, so the destination and the similarly named entry differ by one.
	 */
	public static int action_previewThemeDownloadFragment_to_photoViewFragment = 0x7f0a0061;
	public static int action_previewThemeDownloadFragment_to_purchaseFragment = 0x7f0a0062;
	/**
	 * 0x63 is index 99, which is 2131361891. action_homeFragment_to_lockScreenFragment at 0x49
	 * names the same target, and lockScreenFragment itself is 2131362809.
	 */
	public static int action_privateMessagesFragment_to_lockScreenFragment = 0x7f0a0063;
	public static int action_purchaseFragment_to_webViewFragment = 0x7f0a0064;
	/**
	 * 0x65 is index 101, which is 2131361893. It sorts after action_purchaseFragment_ because 's'
	 * follows 'p', and before action_stickerFragment_ because the 'a' of save precedes the 't' of
	 * sticker.
	 */
	public static int action_save_vcard_contact = 0x7f0a0065;
	/**
	 * This is the last hex entry, at 0x7f0a0066, which is 2131361894. The next field,
	 * ad_advertiser, is 2131361901, which is 0x7f0a006d. Ascending order continues across the
	 * switch from hex to decimal.
	 */
	public static int action_stickerFragment_to_stickerDetailFragment = 0x7f0a0066;
	/**
	 * Decimal from here on. To read the entry index, subtract 2131361792, the value of 0x7f0a0000.
	 * For this field, 2131361901 minus 2131361792 gives 109, which is 0x6d.
	 */
	public static int ad_advertiser = 2131361901;
	/**
	 * Index 110, which is 0x6e, one above ad_advertiser. ad_body, next at 2131361906, skips three
	 * values, 0x6f to 0x71, that carry no name here.
	 */
	public static int ad_app_icon = 2131361902;
	public static int ad_body = 2131361906;
	public static int ad_call_to_action = 2131361909;
	/**
	 * ad_frame (2131361914) sits directly below ad_frame_bottom (2131361915). A name that is a
	 * prefix of another sorts first, so in this listing the shorter name takes the lower value, as
	 * with ad_headline and ad_headline_temp below.
	 */
	public static int ad_frame = 2131361914;
	public static int ad_frame_bottom = 2131361915;
	public static int ad_headline = 2131361919;
	public static int ad_headline_temp = 2131361920;
	public static int ad_mark = 2131361923;
	public static int ad_media = 2131361924;
	public static int ad_price = 2131361928;
	public static int ad_star_mark = 2131361931;
	public static int ad_stars = 2131361932;
	/**
	 * ad_store, at index 141 or 0x8d, is the last ad_ name. add_blocked_keyword follows because at
	 * the third character '_' (95) sorts before 'd' (100).
	 */
	public static int ad_store = 2131361933;
	/**
	 * String.compareTo reproduces the order used here: "ad_store".compareTo("add_blocked_keyword")
	 * returns '_' minus 'd', which is 95 minus 100, or -5. That negative result puts ad_store
	 * first.
	 */
	public static int add_blocked_keyword = 2131361937;
	public static int add_blocked_keyword_edittext = 2131361938;
	public static int add_blocked_number = 2131361939;
	public static int add_blocked_number_edittext = 2131361940;
	public static int add_contact = 2131361941;
	public static int add_contact_or_number = 2131361942;
	public static int add_contact_screen = 2131361943;
	public static int add_number_to_contact = 2131361944;
	/**
	 * ads_content_container follows the add_ names because 'd' (100) sorts before 's' (115) at the
	 * third character, and its value, 2131361948, follows theirs.
	 */
	public static int ads_content_container = 2131361948;
	/**
	 * advance_setting is 2131361949, and the next field, app_name, is 2131362006, which is 57
	 * higher. The 56 values from 2131361950 to 2131362005 carry no name in this class.
	 */
	public static int advance_setting = 2131361949;
	/**
	 * Fields are sorted by name in plain character order, and their values rise in the same order.
	 * A new field should go where its name sorts and take a value that fits between its
	 * neighbours. Otherwise a reader cannot find it by position.
	 */
	public static int app_name = 2131362006;
	/**
	 * appearance is 2131362009 and appearanceFragment is 2131362010. ll_appearance (2131362765)
	 * and tv_title_appearance (2131363811) are further ids, and none of the four can replace
	 * another.
	 */
	public static int appearance = 2131362009;
	/**
	 * appearanceFragment, applySuccessTheme and applyThemeSuccessFragment each have their own
	 * value (2131362010, 2131362030, 2131362031). Names that look alike are still separate ids and
	 * cannot stand in for one another.
	 */
	public static int appearanceFragment = 2131362010;
	/**
	 * apply (2131362029) sorts before applySuccessTheme because it is a prefix of it. btn_apply
	 * (2131362109) and ll_apply (2131362766) are unrelated numbers.
	 */
	public static int apply = 2131362029;
	public static int applySuccessTheme = 2131362030;
	public static int applyThemeSuccessFragment = 2131362031;
	/**
	 * archive is 2131362035, index 243 or 0xf3. The three values 2131362032 to 2131362034 between
	 * applyThemeSuccessFragment and archive have no name here.
	 */
	public static int archive = 2131362035;
	public static int archive_coordinator = 2131362036;
	/**
	 * archive_coordinator_wrapper is 2131362037. recycle_bin_coordinator_wrapper is 2131363312.
	 * The shared suffix does not make them related ids.
	 */
	public static int archive_coordinator_wrapper = 2131362037;
	public static int archive_holder = 2131362038;
	public static int archive_nested_scrollview = 2131362039;
	public static int archive_setting = 2131362040;
	public static int archive_toolbar = 2131362041;
	public static int attachment_content_holder = 2131362044;
	public static int attachment_image = 2131362045;
	public static int attachment_picker = 2131362046;
	public static int attachment_sticker = 2131362047;
	public static int attendee_circular_background = 2131362048;
	public static int auto_detect_spam_toolbar = 2131362053;
	public static int ava_message_receiver = 2131362055;
	/**
	 * avatar (2131362056) and avatar_image (2131362057) are adjacent. img_avatar (2131362609) and
	 * set_avatar (2131363440) are separate ids elsewhere in the list.
	 */
	public static int avatar = 2131362056;
	public static int avatar_image = 2131362057;
	/**
	 * background is 2131362059, and bg_started follows at 2131362072, 13 higher. A search by value
	 * must not assume that neighbours by name are neighbours by number.
	 */
	public static int background = 2131362059;
	public static int bg_started = 2131362072;
	public static int bg_top = 2131362073;
	public static int biometric_lock_holder = 2131362074;
	public static int block_hidden = 2131362075;
	public static int block_hidden_holder = 2131362076;
	public static int block_keywords_coordinator = 2131362077;
	public static int block_keywords_toolbar = 2131362078;
	/**
	 * block_number is 2131362079, cab_block_number is 2131362140 and main_block is 2131362815.
	 * Three names built on the same word hold three unrelated values.
	 */
	public static int block_number = 2131362079;
	public static int block_numbers_divider = 2131362080;
	public static int block_options_list = 2131362081;
	public static int block_unknown = 2131362082;
	public static int block_unknown_holder = 2131362083;
	public static int body_cotainer = 2131362085;
	public static int bottom_sheet_item_icon = 2131362089;
	public static int bottom_sheet_item_title = 2131362090;
	public static int bottom_sheet_selected_icon = 2131362091;
	/**
	 * breadcrumb_text (2131362098) and filepicker_breadcrumbs (2131362481) are different ids, even
	 * though the singular and plural forms look alike.
	 */
	public static int breadcrumb_text = 2131362098;
	/**
	 * index 314, which is 0x13a. The btn_ run spans 2131362106 to 2131362130, which is 25 values
	 * for 23 names. 2131362123 and 2131362129 have no name, so a range test over btn_ ids would
	 * also accept those two numbers.
	 */
	public static int btn_accept = 2131362106;
	public static int btn_agree = 2131362107;
	public static int btn_allow_notification = 2131362108;
	public static int btn_apply = 2131362109;
	public static int btn_changed = 2131362110;
	public static int btn_continue = 2131362111;
	public static int btn_discard = 2131362112;
	public static int btn_done = 2131362113;
	public static int btn_download = 2131362114;
	public static int btn_explore = 2131362115;
	/**
	 * btn_explore, btn_explore_custom and btn_explore_theme are 2131362115, 2131362116 and
	 * 2131362117. The base name comes first because it is a prefix of the other two.
	 */
	public static int btn_explore_custom = 2131362116;
	public static int btn_explore_theme = 2131362117;
	public static int btn_go_to_setting = 2131362118;
	public static int btn_got_it = 2131362119;
	public static int btn_later = 2131362120;
	public static int btn_maybe_later = 2131362121;
	public static int btn_net_work_setting = 2131362122;
	/**
	 * btn_retry (2131362124) and try_again (2131363728) are separate ids, 1604 apart.
	 */
	public static int btn_retry = 2131362124;
	public static int btn_save = 2131362125;
	/**
	 * btn_save_as is 2131362126 and cab_save_as is 2131362159, so the same suffix behind a
	 * different prefix is a different number.
	 */
	public static int btn_save_as = 2131362126;
	public static int btn_save_current = 2131362127;
	public static int btn_set_default = 2131362128;
	public static int btn_sticker_download = 2131362130;
	public static int button_background_holder = 2131362136;
	public static int button_background_shape = 2131362137;
	/**
	 * index 346. The cab_ run covers 2131362138 to 2131362165, which is 28 values for 27 names.
	 * Only 2131362147, between cab_forward_message and cab_mark_as_read, has no name.
	 */
	public static int cab_add_number_to_contact = 2131362138;
	public static int cab_archive = 2131362139;
	public static int cab_block_number = 2131362140;
	public static int cab_copy_keyword = 2131362141;
	public static int cab_copy_number = 2131362142;
	public static int cab_copy_to_clipboard = 2131362143;
	public static int cab_delete = 2131362144;
	public static int cab_dial_number = 2131362145;
	public static int cab_forward_message = 2131362146;
	/**
	 * cab_mark_as_read is 2131362148 and cab_mark_as_unread is 2131362149. The unprefixed
	 * mark_as_unread further down is 2131362835, a third id.
	 */
	public static int cab_mark_as_read = 2131362148;
	public static int cab_mark_as_unread = 2131362149;
	public static int cab_move_to_inbox = 2131362150;
	public static int cab_move_to_spam = 2131362151;
	public static int cab_pin_conversation = 2131362152;
	public static int cab_private = 2131362153;
	public static int cab_properties = 2131362154;
	public static int cab_remove = 2131362155;
	public static int cab_rename_conversation = 2131362156;
	public static int cab_report_not_spam = 2131362157;
	public static int cab_restore = 2131362158;
	public static int cab_save_as = 2131362159;
	/**
	 * cab_select_all (2131362160) and cab_unselect_all (2131362165) sit five apart, and
	 * cab_select_text at 2131362161 lies between them.
	 */
	public static int cab_select_all = 2131362160;
	public static int cab_select_text = 2131362161;
	public static int cab_share = 2131362162;
	public static int cab_unarchive = 2131362163;
	public static int cab_unpin_conversation = 2131362164;
	public static int cab_unselect_all = 2131362165;
	/**
	 * cancel is 2131362168. iv_cancel (2131362668) and tv_cancel (2131363737) hold their own
	 * values.
	 */
	public static int cancel = 2131362168;
	public static int card_confirm = 2131362170;
	public static int card_preview = 2131362171;
	public static int card_sticker_online = 2131362172;
	public static int category_thumb = 2131362175;
	public static int cb_agree = 2131362176;
	public static int cb_select = 2131362177;
	/**
	 * The change_date_time_dialog_radio_* ids are ordered by the spelling of the number word, not
	 * by its count. radio_eight is the lowest at 2131362188, and radio_two is the highest at
	 * 2131362196. radio_one (2131362192) comes after radio_five and radio_four. Code that maps
	 * these buttons to positions must name each field rather than compute from an offset.
	 */
	public static int change_date_time_dialog_24_hour = 2131362186;
	public static int change_date_time_dialog_holder = 2131362187;
	public static int change_date_time_dialog_radio_eight = 2131362188;
	public static int change_date_time_dialog_radio_five = 2131362189;
	public static int change_date_time_dialog_radio_four = 2131362190;
	/**
	 * "group" sorts between "four" and "one", so the radio group's id, 2131362191, lies inside the
	 * span of its own buttons. A range from radio_eight (2131362188) to radio_two (2131362196)
	 * therefore includes the group as well.
	 */
	public static int change_date_time_dialog_radio_group = 2131362191;
	public static int change_date_time_dialog_radio_one = 2131362192;
	public static int change_date_time_dialog_radio_seven = 2131362193;
	public static int change_date_time_dialog_radio_six = 2131362194;
	public static int change_date_time_dialog_radio_three = 2131362195;
	public static int change_date_time_dialog_radio_two = 2131362196;
	/**
	 * 2131362197, one above radio_two, which closes the nine-value span from 2131362188 to
	 * 2131362196.
	 */
	public static int change_date_time_dialog_scrollview = 2131362197;
	public static int change_font = 2131362198;
	public static int change_photo = 2131362199;
	/**
	 * change_theme_radio_group (2131362200) is not part of the change_date_time_dialog_ block and
	 * is unrelated to radio_auto, radio_dark and radio_light near 2131363295.
	 */
	public static int change_theme_radio_group = 2131362200;
	public static int check_box = 2131362201;
	/**
	 * childNavHost (2131362206), navHost (2131363132) and subChildNavHost (2131363575) are three
	 * separate ids. Passing one where another is expected looks up a different container.
	 */
	public static int childNavHost = 2131362206;
	/**
	 * chooseFontFragment (2131362207) sorts before choose_a_font (2131362208) because 'F' (70)
	 * comes before '_' (95) at the seventh character.
	 */
	public static int chooseFontFragment = 2131362207;
	public static int choose_a_font = 2131362208;
	public static int choose_conversation_left = 2131362209;
	public static int choose_photo = 2131362210;
	public static int choose_photo_icon = 2131362211;
	public static int choose_photo_text = 2131362212;
	public static int choose_theme_title = 2131362213;
	public static int choose_video = 2131362214;
	public static int choose_video_icon = 2131362215;
	public static int choose_video_text = 2131362216;
	public static int cl_container = 2131362219;
	public static int collapsing_tool_bar = 2131362229;
	/**
	 * The 16 color_picker_ names run without a gap from 2131362230 to 2131362245, indices 438
	 * (0x1b6) to 453 (0x1c5).
	 */
	public static int color_picker_arrow = 2131362230;
	public static int color_picker_bottom_holder = 2131362231;
	public static int color_picker_cursor = 2131362232;
	public static int color_picker_hex_arrow = 2131362233;
	public static int color_picker_hex_codes_holder = 2131362234;
	public static int color_picker_holder = 2131362235;
	public static int color_picker_hue = 2131362236;
	public static int color_picker_hue_cursor = 2131362237;
	/**
	 * color_picker_new_color (2131362238) and color_picker_old_color (2131362241) are three apart,
	 * with the two new_hex ids between them.
	 */
	public static int color_picker_new_color = 2131362238;
	public static int color_picker_new_hex = 2131362239;
	public static int color_picker_new_hex_label = 2131362240;
	public static int color_picker_old_color = 2131362241;
	public static int color_picker_old_hex = 2131362242;
	public static int color_picker_scrollview = 2131362243;
	public static int color_picker_square = 2131362244;
	public static int color_picker_top_holder = 2131362245;
	/**
	 * colour is 2131362246, directly after the color_picker_ block. At the fifth character 'r'
	 * (114) sorts before 'u' (117). cv_colour (2131362325) and rv_colour (2131363367) are separate
	 * ids.
	 */
	public static int colour = 2131362246;
	public static int compression_progress = 2131362250;
	public static int confirm_inserted_number = 2131362252;
	public static int confirm_manage_contacts = 2131362253;
	/**
	 * The nine conflict_dialog_ names are contiguous, from 2131362254 to 2131362262.
	 */
	public static int conflict_dialog_apply_to_all = 2131362254;
	public static int conflict_dialog_divider = 2131362255;
	public static int conflict_dialog_holder = 2131362256;
	/**
	 * The group id, 2131362257, sits directly below its four options, 2131362258 to 2131362261,
	 * because "group" sorts before "keep_both", "merge", "overwrite" and "skip".
	 */
	public static int conflict_dialog_radio_group = 2131362257;
	public static int conflict_dialog_radio_keep_both = 2131362258;
	public static int conflict_dialog_radio_merge = 2131362259;
	public static int conflict_dialog_radio_overwrite = 2131362260;
	public static int conflict_dialog_radio_skip = 2131362261;
	public static int conflict_dialog_title = 2131362262;
	/**
	 * contact is 2131362266 and contactFragment is 2131362267. tv_contact (2131363743) is a third
	 * id.
	 */
	public static int contact = 2131362266;
	public static int contactFragment = 2131362267;
	public static int contacts_letter_fastscroller = 2131362268;
	public static int contacts_letter_fastscroller_thumb = 2131362269;
	public static int contacts_list = 2131362270;
	/**
	 * container is 2131362271. fcontainer (2131362478), cl_container (2131362219) and ll_container
	 * (2131362774) differ from it and from each other.
	 */
	public static int container = 2131362271;
	public static int content = 2131362272;
	/**
	 * content, content1, content2 and content_2 are four separate ids: 2131362272, 2131362273,
	 * 2131362274 and 2131362276. content2 and content_2 differ by 2, so a lookup by one never
	 * returns the view tagged with the other.
	 */
	public static int content1 = 2131362273;
	public static int content2 = 2131362274;
	public static int content_2 = 2131362276;
	/**
	 * content_group is 2131362281. The values 2131362277 to 2131362280 after content_2 carry no
	 * name here.
	 */
	public static int content_group = 2131362281;
	public static int content_network_error = 2131362282;
	public static int content_payment = 2131362283;
	public static int content_scroll = 2131362285;
	public static int content_success = 2131362287;
	/**
	 * The 14 conversation_ names are contiguous, from 2131362292 to 2131362305.
	 */
	public static int conversation_address = 2131362292;
	public static int conversation_badge = 2131362293;
	public static int conversation_body_short = 2131362294;
	public static int conversation_date = 2131362295;
	public static int conversation_details = 2131362296;
	public static int conversation_details_coordinator = 2131362297;
	public static int conversation_details_holder = 2131362298;
	public static int conversation_details_toolbar = 2131362299;
	public static int conversation_error = 2131362300;
	public static int conversation_frame = 2131362301;
	public static int conversation_holder = 2131362302;
	public static int conversation_image = 2131362303;
	public static int conversation_name = 2131362304;
	public static int conversation_name_heading = 2131362305;
	/**
	 * conversations_fab (2131362306) follows all conversation_ names because '_' (95) sorts before
	 * 's' (115) at the thirteenth character.
	 */
	public static int conversations_fab = 2131362306;
	public static int conversations_fastscroller = 2131362307;
	public static int conversations_list = 2131362308;
	public static int conversations_progress_bar = 2131362309;
	public static int conversations_spam_fastscroller = 2131362310;
	public static int conversations_spam_list = 2131362311;
	public static int cr_biometric = 2131362316;
	public static int cr_price = 2131362317;
	/**
	 * The seven cv_ names run from 2131362325 to 2131362331 without a gap.
	 */
	public static int cv_colour = 2131362325;
	public static int cv_country = 2131362326;
	public static int cv_input_message = 2131362327;
	public static int cv_item_wallpaper = 2131362328;
	public static int cv_message_attachment = 2131362329;
	public static int cv_search = 2131362330;
	public static int cv_thumbnail = 2131362331;
	/**
	 * date_image is 2131362334 and date_time is 2131362336. 2131362335 between them has no name
	 * here.
	 */
	public static int date_image = 2131362334;
	public static int date_time = 2131362336;
	/**
	 * delete is 2131362341. cab_delete (2131362144), ll_delete (2131362777) and tv_delete
	 * (2131363746) are separate numbers.
	 */
	public static int delete = 2131362341;
	public static int delete_remember_holder = 2131362342;
	public static int delete_remember_title = 2131362343;
	public static int des_ads = 2131362349;
	public static int des_pack = 2131362350;
	public static int des_pro = 2131362351;
	public static int dial_number = 2131362359;
	/**
	 * The 20 dialog_ names from here through dialog_title_textview are contiguous, 2131362361 to
	 * 2131362380.
	 */
	public static int dialog_custom_interval_hint = 2131362361;
	public static int dialog_custom_interval_holder = 2131362362;
	public static int dialog_custom_interval_scrollview = 2131362363;
	public static int dialog_custom_interval_value = 2131362364;
	public static int dialog_holder = 2131362365;
	public static int dialog_invalid_number_desc = 2131362366;
	public static int dialog_message_details_text_value = 2131362367;
	/**
	 * dialog_radio_button is 2131362368. dialog_radio_group (2131362370) is two above it, with
	 * dialog_radio_days between them.
	 */
	public static int dialog_radio_button = 2131362368;
	public static int dialog_radio_days = 2131362369;
	public static int dialog_radio_group = 2131362370;
	public static int dialog_radio_holder = 2131362371;
	public static int dialog_radio_hours = 2131362372;
	public static int dialog_radio_minutes = 2131362373;
	public static int dialog_radio_seconds = 2131362374;
	public static int dialog_radio_view = 2131362375;
	public static int dialog_scrollview = 2131362376;
	public static int dialog_select_text_value = 2131362377;
	public static int dialog_tab_layout = 2131362378;
	public static int dialog_tab_view_pager = 2131362379;
	public static int dialog_title_textview = 2131362380;
	public static int discard_scheduled_message = 2131362388;
	public static int discount_person = 2131362389;
	public static int divider = 2131362391;
	public static int diy_themes = 2131362392;
	public static int document_attachment_holder = 2131362393;
	/**
	 * done is 2131362394. btn_done (2131362113) and iv_done (2131362680) are separate ids.
	 */
	public static int done = 2131362394;
	public static int dots_indicator = 2131362398;
	public static int download_progress = 2131362399;
	public static int download_theme = 2131362400;
	/**
	 * draft (2131362401) and draft_indicator (2131362402) are adjacent. drag_handle_icon follows
	 * at 2131362411.
	 */
	public static int draft = 2131362401;
	public static int draft_indicator = 2131362402;
	public static int drag_handle_icon = 2131362411;
	public static int easy_to_use = 2131362417;
	/**
	 * editPreviewThemeFragment (2131362419) and editProfileFragment (2131362420) both precede
	 * edit_date (2131362421) because 'P' (80) sorts before '_' (95). edit_time then jumps to
	 * 2131362424.
	 */
	public static int editPreviewThemeFragment = 2131362419;
	public static int editProfileFragment = 2131362420;
	public static int edit_date = 2131362421;
	public static int edit_time = 2131362424;
	public static int edt_input_last_name_value = 2131362425;
	public static int edt_input_name_value = 2131362426;
	public static int edt_input_phone_number_value = 2131362427;
	/**
	 * empty_archive (2131362432) and archive (2131362035) are unrelated values, as are
	 * empty_recycle_bin (2131362434) and show_recycle_bin (2131363516).
	 */
	public static int empty_archive = 2131362432;
	public static int empty_recycle_bin = 2131362434;
	public static int empty_theme = 2131362435;
	public static int empty_view = 2131362436;
	public static int expand_collapse_icon = 2131362452;
	/**
	 * The 18 export_ names are one unbroken run, 2131362454 to 2131362471. The seven
	 * export_blocked_numbers_ entries are its first part.
	 */
	public static int export_blocked_numbers = 2131362454;
	public static int export_blocked_numbers_filename = 2131362455;
	public static int export_blocked_numbers_folder = 2131362456;
	public static int export_blocked_numbers_folder_label = 2131362457;
	public static int export_blocked_numbers_hint = 2131362458;
	public static int export_blocked_numbers_holder = 2131362459;
	public static int export_blocked_numbers_wrapper = 2131362460;
	public static int export_messages_filename = 2131362461;
	public static int export_messages_holder = 2131362462;
	public static int export_messages_scrollview = 2131362463;
	public static int export_mms_checkbox = 2131362464;
	public static int export_settings_filename = 2131362465;
	public static int export_settings_hint = 2131362466;
	public static int export_settings_holder = 2131362467;
	public static int export_settings_path = 2131362468;
	public static int export_settings_path_hint = 2131362469;
	public static int export_settings_wrapper = 2131362470;
	public static int export_sms_checkbox = 2131362471;
	/**
	 * fcontainer (2131362478) shares only its letters with container (2131362271). They are 207
	 * apart.
	 */
	public static int fcontainer = 2131362478;
	public static int file_size = 2131362479;
	public static int filename = 2131362480;
	/**
	 * The 15 filepicker_ names are contiguous, 2131362481 to 2131362495.
	 */
	public static int filepicker_breadcrumbs = 2131362481;
	public static int filepicker_coordinator = 2131362482;
	public static int filepicker_fab = 2131362483;
	public static int filepicker_fab_show_favorites = 2131362484;
	public static int filepicker_fab_show_hidden = 2131362485;
	public static int filepicker_fabs_holder = 2131362486;
	public static int filepicker_fastscroller = 2131362487;
	/**
	 * filepicker_favorite_label (2131362488) and filepicker_favorites_label (2131362490) differ by
	 * one letter and by two in value. Each must be named exactly.
	 */
	public static int filepicker_favorite_label = 2131362488;
	public static int filepicker_favorites_holder = 2131362489;
	public static int filepicker_favorites_label = 2131362490;
	public static int filepicker_favorites_list = 2131362491;
	public static int filepicker_files_holder = 2131362492;
	public static int filepicker_holder = 2131362493;
	public static int filepicker_list = 2131362494;
	public static int filepicker_placeholder = 2131362495;
	/**
	 * The fingerprint_ names run from 2131362503 to 2131362507. layout_fingerprint (2131362724)
	 * stands apart from them.
	 */
	public static int fingerprint_image = 2131362503;
	public static int fingerprint_label = 2131362504;
	public static int fingerprint_lock_holder = 2131362505;
	public static int fingerprint_lock_title = 2131362506;
	public static int fingerprint_settings = 2131362507;
	public static int folder_name = 2131362524;
	public static int folder_name_hint = 2131362525;
	public static int folder_path = 2131362526;
	public static int folder_path_hint = 2131362527;
	/**
	 * fontSizeFragment (2131362528) sorts before font_setting (2131362529) because 'S' (83) comes
	 * before '_' (95).
	 */
	public static int fontSizeFragment = 2131362528;
	public static int font_setting = 2131362529;
	public static int font_thumb = 2131362530;
	public static int fragment_list = 2131362534;
	public static int frameLayout = 2131362535;
	public static int group_theme = 2131362546;
	public static int hex_code = 2131362553;
	public static int holder_message_bottom = 2131362556;
	public static int holder_name = 2131362557;
	/**
	 * 2131362560 minus 2131361792 is 768, so this is 0x7f0a0300. The 18 actions whose names start
	 * action_homeFragment_to_ sit at 0x43 to 0x54, and none of them equals this destination id.
	 */
	public static int homeFragment = 2131362560;
	public static int ic_add = 2131362565;
	public static int ic_back_setting = 2131362567;
	public static int ic_download = 2131362569;
	public static int ic_move = 2131362570;
	public static int ic_pin = 2131362571;
	public static int ic_pro = 2131362572;
	public static int ic_remove = 2131362573;
	public static int ic_reward = 2131362574;
	public static int ic_tag = 2131362576;
	public static int ic_tag_new = 2131362577;
	/**
	 * icon (2131362578) and icon_container (2131362579) are adjacent. list_item_icon and
	 * tab_item_icon are separate ids further on.
	 */
	public static int icon = 2131362578;
	public static int icon_container = 2131362579;
	/**
	 * Kept under its existing name.
	 */
	public static int im = 2131362586;
	/**
	 * im_call (2131362587) follows im (2131362586) because a prefix sorts first. The im_ entries
	 * then run without a gap up to im_wallpaper at 2131362594.
	 */
	public static int im_call = 2131362587;
	public static int im_empty = 2131362588;
	public static int im_preview = 2131362589;
	public static int im_preview_custom = 2131362590;
	public static int im_thumb = 2131362591;
	public static int im_top = 2131362592;
	public static int im_top_1 = 2131362593;
	public static int im_wallpaper = 2131362594;
	public static int image = 2131362595;
	/**
	 * imageThemeBackground (2131362596) sits between image (2131362595) and imageView (2131362597)
	 * because 'T' (84) sorts before 'V' (86), and both come before '_'.
	 */
	public static int imageThemeBackground = 2131362596;
	public static int imageView = 2131362597;
	public static int image_background_holder = 2131362598;
	public static int image_preview_pager = 2131362599;
	public static int image_pro = 2131362600;
	public static int image_sell_off = 2131362601;
	public static int image_started = 2131362602;
	/**
	 * img_avatar is 2131362609 and img_preview is 2131362611. im_preview (2131362589) is a
	 * different id, despite the near spelling.
	 */
	public static int img_avatar = 2131362609;
	public static int img_preview = 2131362611;
	/**
	 * The five import_ names are contiguous, 2131362613 to 2131362617.
	 */
	public static int import_blocked_numbers = 2131362613;
	public static int import_messages_holder = 2131362614;
	public static int import_messages_scrollview = 2131362615;
	public static int import_mms_checkbox = 2131362616;
	public static int import_sms_checkbox = 2131362617;
	public static int inbox_container = 2131362618;
	public static int inbox_holder = 2131362619;
	public static int item_background_chat = 2131362639;
	public static int item_background_home = 2131362640;
	public static int item_bubble = 2131362641;
	public static int item_contact_frame = 2131362642;
	public static int item_contact_holder = 2131362643;
	public static int item_contact_image = 2131362644;
	public static int item_contact_name = 2131362645;
	public static int item_contact_number = 2131362646;
	public static int item_container = 2131362647;
	public static int item_select_alarm_sound = 2131362650;
	public static int item_text_font = 2131362651;
	public static int item_text_font_home = 2131362652;
	public static int item_vcard_property_frame = 2131362654;
	public static int item_vcard_property_holder = 2131362655;
	public static int item_vcard_property_subtitle = 2131362656;
	public static int item_vcard_property_title = 2131362657;
	/**
	 * ivTheme (2131362658) precedes iv_add_gallery because 'T' sorts before '_'. iv_theme
	 * (2131362703) is 45 higher and is not the same id.
	 */
	public static int ivTheme = 2131362658;
	public static int iv_add_gallery = 2131362659;
	public static int iv_auto = 2131362660;
	public static int iv_avatar_1 = 2131362661;
	public static int iv_avatar_2 = 2131362662;
	public static int iv_badge = 2131362663;
	public static int iv_badge_message = 2131362664;
	public static int iv_block = 2131362665;
	public static int iv_bottom_bar = 2131362666;
	public static int iv_camera = 2131362667;
	public static int iv_cancel = 2131362668;
	public static int iv_check = 2131362669;
	public static int iv_clear = 2131362670;
	public static int iv_clear_last = 2131362671;
	public static int iv_clear_name = 2131362672;
	public static int iv_clear_phone = 2131362673;
	public static int iv_close = 2131362674;
	public static int iv_close_ads = 2131362675;
	public static int iv_close_payment = 2131362676;
	public static int iv_country = 2131362677;
	public static int iv_creative = 2131362678;
	public static int iv_dark = 2131362679;
	public static int iv_done = 2131362680;
	public static int iv_dots = 2131362681;
	public static int iv_ghim = 2131362683;
	public static int iv_image = 2131362684;
	public static int iv_image_galley = 2131362685;
	public static int iv_image_slider = 2131362686;
	public static int iv_light = 2131362687;
	public static int iv_logo = 2131362688;
	public static int iv_message_send = 2131362689;
	public static int iv_next = 2131362690;
	public static int iv_read_message = 2131362691;
	public static int iv_remove_ads = 2131362692;
	public static int iv_snackbar = 2131362693;
	public static int iv_spam = 2131362694;
	public static int iv_start = 2131362695;
	/**
	 * iv_step1 is 2131362696 and iv_step2 is 2131362697. 2131362698 has no name, and iv_sticker
	 * resumes at 2131362699. tv_step1 and tv_step2 are 2131363791 and 2131363792.
	 */
	public static int iv_step1 = 2131362696;
	public static int iv_step2 = 2131362697;
	public static int iv_sticker = 2131362699;
	public static int iv_sticker_add_new = 2131362700;
	public static int iv_sticker_keyboard = 2131362701;
	public static int iv_sticker_online = 2131362702;
	public static int iv_theme = 2131362703;
	/**
	 * languageSetting (2131362708) and language_setting (2131362714) are separate ids 6 apart.
	 * They sort in this order because an upper-case letter has a lower character code than an
	 * underscore.
	 */
	public static int languageSetting = 2131362708;
	public static int language_setting = 2131362714;
	/**
	 * layout_ runs from 2131362720 to 2131362732, then skips 2131362733 and 2131362734 before
	 * layout_theme_info at 2131362735.
	 */
	public static int layout_auto_detect = 2131362720;
	public static int layout_biometric_id = 2131362721;
	public static int layout_custom = 2131362722;
	public static int layout_empty = 2131362723;
	public static int layout_fingerprint = 2131362724;
	public static int layout_network = 2131362725;
	public static int layout_no_data_to_display = 2131362726;
	public static int layout_no_network = 2131362727;
	public static int layout_passcode_lock = 2131362728;
	public static int layout_pattern = 2131362729;
	public static int layout_payment = 2131362730;
	public static int layout_payment_black_friday = 2131362731;
	public static int layout_pin = 2131362732;
	public static int layout_theme_info = 2131362735;
	public static int layout_theme_recommend = 2131362736;
	public static int life_time = 2131362741;
	public static int life_time_access = 2131362742;
	public static int life_time_layout = 2131362743;
	public static int line = 2131362745;
	public static int line_color_picker_holder = 2131362748;
	public static int line_color_picker_icon = 2131362749;
	public static int list_item_details = 2131362755;
	public static int list_item_holder = 2131362756;
	public static int list_item_icon = 2131362757;
	public static int list_item_name = 2131362758;
	public static int list_item_text_holder = 2131362759;
	/**
	 * Digits sort before upper-case letters, which sort before '_': '1' (49), 'A' (65), '_' (95).
	 * That gives ll1 (2131362760), ll2 (2131362761), llAddCustom, llBlockView, llSpamView and then
	 * ll_appearance at 2131362765.
	 */
	public static int ll1 = 2131362760;
	public static int ll2 = 2131362761;
	public static int llAddCustom = 2131362762;
	public static int llBlockView = 2131362763;
	public static int llSpamView = 2131362764;
	public static int ll_appearance = 2131362765;
	public static int ll_apply = 2131362766;
	public static int ll_archive = 2131362767;
	public static int ll_auto = 2131362768;
	public static int ll_biometrics = 2131362769;
	public static int ll_block = 2131362770;
	/**
	 * ll_block is 2131362770 and ll_bottom_view is 2131362772. 2131362771 has no name, so the ll_
	 * values are not one unbroken run.
	 */
	public static int ll_bottom_view = 2131362772;
	public static int ll_choose_language = 2131362773;
	public static int ll_container = 2131362774;
	public static int ll_content = 2131362775;
	public static int ll_dark = 2131362776;
	public static int ll_delete = 2131362777;
	public static int ll_download = 2131362778;
	public static int ll_empty_message = 2131362779;
	public static int ll_last_name = 2131362780;
	public static int ll_light = 2131362781;
	public static int ll_lock_app = 2131362782;
	public static int ll_name = 2131362783;
	public static int ll_pattern = 2131362784;
	public static int ll_phone_number = 2131362785;
	public static int ll_pin = 2131362786;
	public static int ll_policy = 2131362787;
	public static int ll_rate = 2131362788;
	public static int ll_recommend = 2131362789;
	public static int ll_remove_ads = 2131362790;
	public static int ll_report_not_spam = 2131362791;
	public static int ll_screen_timeout = 2131362792;
	public static int ll_tab = 2131362793;
	public static int ll_toolbar = 2131362794;
	public static int ll_unlock_with_ad = 2131362795;
	public static int ll_view_1 = 2131362796;
	public static int ll_view_2 = 2131362797;
	public static int ll_view_bottom = 2131362798;
	public static int ll_view_next = 2131362799;
	public static int ll_view_permission = 2131362800;
	public static int ll_welcome = 2131362801;
	/**
	 * loading is 2131362802. loading_view follows at 2131362806, with three unnamed values between
	 * them.
	 */
	public static int loading = 2131362802;
	public static int loading_view = 2131362806;
	public static int loading_view_payment = 2131362807;
	/**
	 * lockScreenFragment (2131362809) and lock_scroll_view (2131362810) are adjacent by value but
	 * unrelated by name.
	 */
	public static int lockScreenFragment = 2131362809;
	public static int lock_scroll_view = 2131362810;
	public static int lottie_animation = 2131362811;
	/**
	 * main_coordinator is 2131362817 and main_holder is 2131362819. 2131362818 has no name here.
	 */
	public static int main_block = 2131362815;
	public static int main_container = 2131362816;
	public static int main_coordinator = 2131362817;
	public static int main_holder = 2131362819;
	public static int main_home = 2131362820;
	public static int main_view = 2131362821;
	public static int make_me_beautiful = 2131362822;
	/**
	 * The manage_blocked_ names are contiguous, 2131362823 to 2131362833. manage_people follows at
	 * 2131362834.
	 */
	public static int manage_blocked_keyword_holder = 2131362823;
	public static int manage_blocked_keyword_title = 2131362824;
	public static int manage_blocked_keywords_list = 2131362825;
	public static int manage_blocked_keywords_placeholder_2 = 2131362826;
	public static int manage_blocked_keywords_wrapper = 2131362827;
	public static int manage_blocked_number_holder = 2131362828;
	public static int manage_blocked_number_subtitle = 2131362829;
	public static int manage_blocked_number_title = 2131362830;
	/**
	 * manage_blocked_numbers_list (2131362831) uses the plural, while manage_blocked_number_holder
	 * (2131362828) uses the singular. They are different fields.
	 */
	public static int manage_blocked_numbers_list = 2131362831;
	public static int manage_blocked_numbers_placeholder_2 = 2131362832;
	public static int manage_blocked_numbers_wrapper = 2131362833;
	public static int manage_people = 2131362834;
	public static int mark_as_unread = 2131362835;
	/**
	 * The value jumps here. mark_as_unread is 2131362835 (index 0x413) and this field is
	 * 2131363049 (index 0x4e9), a gap of 214. Reading the gap as unused room for hand-picked
	 * values would place new ids in the middle of numbers assigned elsewhere in the same 0x7f0a
	 * space.
	 */
	public static int media_attachment_holder = 2131363049;
	public static int media_container = 2131363051;
	public static int members_heading = 2131363055;
	public static int message = 2131363058;
	/**
	 * messageFragment (2131363059) directly follows message (2131363058). message_holder comes
	 * next at 2131363060 because 'F' sorts before '_'.
	 */
	public static int messageFragment = 2131363059;
	public static int message_holder = 2131363060;
	/**
	 * message_receiver (2131363061) and ava_message_receiver (2131362055) are separate ids, 1006
	 * apart.
	 */
	public static int message_receiver = 2131363061;
	public static int message_receiver_2 = 2131363062;
	public static int message_receiver_3 = 2131363063;
	public static int message_scrollview = 2131363064;
	public static int message_send = 2131363065;
	public static int message_send_2 = 2131363066;
	/**
	 * messsage_1 to messsage_8 happen to be consecutive, from 2131363067 to 2131363074. That is a
	 * property of this listing, not a rule. Reach each one by name instead of adding an offset to
	 * messsage_1.
	 */
	public static int messsage_1 = 2131363067;
	public static int messsage_2 = 2131363068;
	public static int messsage_3 = 2131363069;
	public static int messsage_4 = 2131363070;
	public static int messsage_5 = 2131363071;
	public static int messsage_6 = 2131363072;
	public static int messsage_7 = 2131363073;
	public static int messsage_8 = 2131363074;
	/**
	 * more is 2131363083, which is 9 above messsage_8 (2131363074). moreFragment and more_app
	 * follow one by one.
	 */
	public static int more = 2131363083;
	public static int moreFragment = 2131363084;
	public static int more_app = 2131363085;
	/**
	 * myThemeFragment is 2131363114, index 1322 or 0x52a. my_sticker_fragment (2131363115) and
	 * my_theme (2131363116) are the next two values.
	 */
	public static int myThemeFragment = 2131363114;
	public static int my_sticker_fragment = 2131363115;
	public static int my_theme = 2131363116;
	public static int name = 2131363117;
	public static int name_category = 2131363118;
	public static int name_sticker = 2131363120;
	public static int name_user = 2131363121;
	public static int native_container = 2131363127;
	public static int native_template_view = 2131363131;
	/**
	 * 2131363132 & 0xffff gives 0x053c (1340), and 2131363132 >>> 16 gives 0x7f0a. Any field here
	 * splits the same way.
	 */
	public static int navHost = 2131363132;
	/**
	 * navView is 2131363133. nav_home then skips to 2131363135, leaving 2131363134 without a name.
	 */
	public static int navView = 2131363133;
	public static int nav_home = 2131363135;
	public static int nav_thread = 2131363137;
	public static int nested_scroll = 2131363146;
	public static int network = 2131363147;
	public static int never_convent_2 = 2131363151;
	/**
	 * newThemeExploreFragment (2131363152), oldThemeExploreFragment (2131363181) and
	 * themeExploreFragment (2131363644) are three separate destination values.
	 */
	public static int newThemeExploreFragment = 2131363152;
	public static int new_conversation_address = 2131363153;
	public static int new_conversation_confirm = 2131363154;
	public static int new_conversation_coordinator = 2131363155;
	public static int new_conversation_holder = 2131363156;
	public static int new_conversation_toolbar = 2131363157;
	public static int no_contacts_placeholder = 2131363161;
	public static int no_contacts_placeholder_2 = 2131363162;
	public static int no_conversations_placeholder = 2131363163;
	public static int no_conversations_placeholder_2 = 2131363164;
	public static int no_conversations_placeholder_3 = 2131363165;
	public static int no_spam_placeholder = 2131363166;
	public static int number = 2131363176;
	/**
	 * index 1389, which is 0x56d. action_homeFragment_to_oldThemeExploreFragment (0x4b) and
	 * action_previewThemeDownloadFragment_to_oldThemeExploreFragment (0x60) both name it.
	 */
	public static int oldThemeExploreFragment = 2131363181;
	public static int open_biometric_dialog = 2131363187;
	public static int open_device_settings = 2131363188;
	public static int open_galley = 2131363189;
	public static int open_my_themes = 2131363190;
	public static int overflow_menu_anchor = 2131363208;
	public static int overflow_menu_icon = 2131363209;
	public static int pack_purchase = 2131363211;
	public static int pager_preview = 2131363213;
	public static int participants_recyclerview = 2131363219;
	public static int pattern_lock_holder = 2131363223;
	public static int pattern_lock_icon = 2131363224;
	public static int pattern_lock_title = 2131363225;
	public static int pattern_lock_view = 2131363226;
	/**
	 * permissionFragment is 2131363229, index 1437. ll_view_permission (2131362800) is a separate
	 * id.
	 */
	public static int permissionFragment = 2131363229;
	public static int phone_number = 2131363230;
	public static int photoViewFragment = 2131363231;
	public static int photo_view = 2131363232;
	/**
	 * pick_contact, pick_contact_icon and pick_contact_text are 2131363233 to 2131363235.
	 * pick_file repeats the pattern at 2131363236 to 2131363238.
	 */
	public static int pick_contact = 2131363233;
	public static int pick_contact_icon = 2131363234;
	public static int pick_contact_text = 2131363235;
	public static int pick_file = 2131363236;
	public static int pick_file_icon = 2131363237;
	public static int pick_file_text = 2131363238;
	/**
	 * The ten digit keys pin_0 to pin_9 hold consecutive values, 2131363240 to 2131363249. With
	 * these numbers, pin_0 + 7 equals pin_7. Any range test on them must end at 2131363249,
	 * because the next value, 2131363250, is pin_c.
	 */
	public static int pin_0 = 2131363240;
	public static int pin_1 = 2131363241;
	public static int pin_2 = 2131363242;
	public static int pin_3 = 2131363243;
	public static int pin_4 = 2131363244;
	public static int pin_5 = 2131363245;
	public static int pin_6 = 2131363246;
	public static int pin_7 = 2131363247;
	public static int pin_8 = 2131363248;
	public static int pin_9 = 2131363249;
	/**
	 * pin_c directly follows pin_9. pin_ok (2131363257) is 7 further on, so the non-digit keys do
	 * not form a block of their own.
	 */
	public static int pin_c = 2131363250;
	/**
	 * pin_indicator (2131363251) and pin_indicator_l (2131363252) come straight after pin_c. The
	 * digit block ends at pin_9, not here.
	 */
	public static int pin_indicator = 2131363251;
	public static int pin_indicator_l = 2131363252;
	public static int pin_lock_current_pin = 2131363253;
	/**
	 * pin_lock_holder sits among the pin_* keys by name, so an id range from pin_0 up to pin_ok
	 * would also take in the indicator and lock-screen ids between them.
	 */
	public static int pin_lock_holder = 2131363254;
	public static int pin_lock_icon = 2131363255;
	public static int pin_lock_title = 2131363256;
	/**
	 * index 1465, which is 0x5b9. It closes the pin_ names, seven above pin_c.
	 */
	public static int pin_ok = 2131363257;
	public static int play_icon = 2131363259;
	public static int policy = 2131363260;
	public static int preview = 2131363265;
	/**
	 * previewThemeDownloadFragment (2131363266) lies between preview (2131363265) and
	 * preview_toolbar (2131363267) because 'T' sorts before '_'.
	 */
	public static int previewThemeDownloadFragment = 2131363266;
	public static int preview_toolbar = 2131363267;
	public static int price = 2131363268;
	public static int price_discount = 2131363269;
	public static int prices_original = 2131363270;
	public static int primary_line_color_picker = 2131363271;
	public static int privacy_policies = 2131363272;
	/**
	 * privateMessagesFragment is 2131363273 and private_setting is 2131363274. cab_private
	 * (2131362153) and show_private (2131363515) are separate ids.
	 */
	public static int privateMessagesFragment = 2131363273;
	public static int private_setting = 2131363274;
	public static int pro_member = 2131363276;
	public static int progress = 2131363277;
	/**
	 * The seven properties_ names are contiguous, 2131363281 to 2131363287, and property_
	 * continues at 2131363288.
	 */
	public static int properties_direct_children_count = 2131363281;
	public static int properties_file_count = 2131363282;
	public static int properties_holder = 2131363283;
	public static int properties_last_modified = 2131363284;
	public static int properties_md5 = 2131363285;
	public static int properties_scrollview = 2131363286;
	public static int properties_size = 2131363287;
	public static int property_holder = 2131363288;
	public static int property_label = 2131363289;
	public static int property_value = 2131363290;
	public static int purchaseFragment = 2131363291;
	public static int purchase_success = 2131363292;
	/**
	 * radio_auto, radio_dark and radio_light are 2131363295 to 2131363297. iv_auto, iv_dark and
	 * iv_light, and ll_auto, ll_dark and ll_light, hold other values.
	 */
	public static int radio_auto = 2131363295;
	public static int radio_dark = 2131363296;
	public static int radio_light = 2131363297;
	public static int rating = 2131363298;
	public static int rating_bar = 2131363299;
	/**
	 * rb_language is 2131363301. rv_language (2131363370) and tv_language (2131363756) differ from
	 * it.
	 */
	public static int rb_language = 2131363301;
	public static int recent_colors = 2131363302;
	public static int recent_colors_flow = 2131363303;
	public static int record_audio = 2131363304;
	public static int record_audio_icon = 2131363305;
	public static int record_audio_text = 2131363306;
	public static int record_video = 2131363307;
	public static int record_video_icon = 2131363308;
	public static int record_video_text = 2131363309;
	public static int recycle_bin_coordinator = 2131363311;
	public static int recycle_bin_coordinator_wrapper = 2131363312;
	public static int recycle_bin_holder = 2131363313;
	public static int recycle_bin_nested_scrollview = 2131363314;
	public static int recycle_bin_toolbar = 2131363315;
	public static int recycle_list = 2131363316;
	public static int remove_ads = 2131363317;
	public static int remove_attachment_button = 2131363318;
	public static int remove_attachment_button_holder = 2131363319;
	public static int rename_conv_input_layout = 2131363320;
	public static int rename_conversation = 2131363321;
	public static int rename_items_hint = 2131363322;
	public static int rename_items_holder = 2131363323;
	public static int rename_items_label = 2131363324;
	public static int rename_items_value = 2131363325;
	public static int rename_simple_hint = 2131363326;
	public static int rename_simple_holder = 2131363327;
	/**
	 * rename_simple_radio_group (2131363329) sits between radio_append (2131363328) and
	 * radio_prepend (2131363330), because "group" sorts between "append" and "prepend".
	 */
	public static int rename_simple_radio_append = 2131363328;
	public static int rename_simple_radio_group = 2131363329;
	public static int rename_simple_radio_prepend = 2131363330;
	public static int rename_simple_value = 2131363331;
	public static int reply_disabled_info = 2131363332;
	public static int reply_disabled_text = 2131363333;
	public static int restore = 2131363337;
	public static int retrieve_store = 2131363338;
	public static int rl_auto_detect_spam = 2131363351;
	public static int rl_button_send_message = 2131363352;
	public static int rl_search = 2131363353;
	/**
	 * rvTheme (2131363363) and rvTrendingTheme (2131363364) precede rv_background because upper
	 * case sorts before '_'. rv_theme (2131363376) is a different id.
	 */
	public static int rvTheme = 2131363363;
	public static int rvTrendingTheme = 2131363364;
	public static int rv_background = 2131363365;
	public static int rv_category = 2131363366;
	public static int rv_colour = 2131363367;
	public static int rv_content = 2131363368;
	public static int rv_font = 2131363369;
	public static int rv_language = 2131363370;
	public static int rv_language_list = 2131363371;
	public static int rv_list_smart_reply = 2131363372;
	public static int rv_purchase = 2131363373;
	public static int rv_sticker = 2131363374;
	public static int rv_sticker_item = 2131363375;
	public static int rv_theme = 2131363376;
	public static int rv_time = 2131363377;
	public static int rv_topic_theme = 2131363378;
	/**
	 * save is 2131363379. btn_save (2131362125), tv_save (2131363782) and save_theme_edit
	 * (2131363382) are separate ids.
	 */
	public static int save = 2131363379;
	public static int save_theme_edit = 2131363382;
	public static int schedule_message = 2131363386;
	public static int schedule_message_icon = 2131363387;
	public static int schedule_message_text = 2131363388;
	public static int scheduled_message_button = 2131363389;
	public static int scheduled_message_dialog_holder = 2131363390;
	public static int scheduled_message_holder = 2131363391;
	public static int scheduled_message_icon = 2131363392;
	public static int scroll_picker_holder = 2131363398;
	public static int scroll_sticker_holder = 2131363399;
	public static int scroll_to_bottom_fab = 2131363400;
	public static int scroll_view = 2131363401;
	/**
	 * searchContactFragment is 2131363403 and searchMessageFragment is 2131363404. search_clear
	 * then jumps to 2131363408.
	 */
	public static int searchContactFragment = 2131363403;
	public static int searchMessageFragment = 2131363404;
	public static int search_clear = 2131363408;
	public static int search_holder = 2131363412;
	public static int search_layout = 2131363413;
	public static int search_next = 2131363415;
	public static int search_placeholder = 2131363416;
	public static int search_placeholder_2 = 2131363417;
	public static int search_previous = 2131363419;
	public static int search_query = 2131363420;
	public static int search_result_date = 2131363421;
	public static int search_result_holder = 2131363422;
	public static int search_result_image = 2131363423;
	public static int search_result_snippet = 2131363424;
	public static int search_result_title = 2131363425;
	public static int search_results_list = 2131363426;
	public static int search_root = 2131363427;
	public static int secondary_line_color_picker = 2131363430;
	public static int security_setting = 2131363431;
	public static int selected_contact_bg = 2131363434;
	public static int selected_contact_holder = 2131363435;
	public static int selected_contact_name = 2131363436;
	public static int selected_contact_remove = 2131363437;
	public static int selected_contacts = 2131363438;
	public static int set_avatar = 2131363440;
	/**
	 * The 58 settings_ names from here through settings_use_simple_characters_holder form one
	 * unbroken run, 2131363441 to 2131363498. setup_failed continues it at 2131363499.
	 */
	public static int settings_action_on_message_click = 2131363441;
	public static int settings_action_on_message_click_holder = 2131363442;
	public static int settings_action_on_message_click_label = 2131363443;
	public static int settings_auto_detect_spam = 2131363444;
	public static int settings_change_date_time_format = 2131363445;
	public static int settings_change_date_time_format_holder = 2131363446;
	public static int settings_change_date_time_format_label = 2131363447;
	public static int settings_color_customization_divider = 2131363448;
	public static int settings_coordinator = 2131363449;
	public static int settings_customize_notifications_holder = 2131363450;
	public static int settings_customize_notifications_label = 2131363451;
	public static int settings_empty_recycle_bin_holder = 2131363452;
	public static int settings_empty_recycle_bin_label = 2131363453;
	public static int settings_empty_recycle_bin_size = 2131363454;
	public static int settings_enable_delivery_reports = 2131363455;
	public static int settings_enable_delivery_reports_holder = 2131363456;
	public static int settings_export_messages = 2131363457;
	public static int settings_export_messages_holder = 2131363458;
	public static int settings_font_size = 2131363459;
	public static int settings_font_size_holder = 2131363460;
	public static int settings_font_size_label = 2131363461;
	public static int settings_holder = 2131363462;
	public static int settings_import_messages = 2131363463;
	public static int settings_import_messages_holder = 2131363464;
	public static int settings_lock_screen_visibility = 2131363465;
	public static int settings_lock_screen_visibility_holder = 2131363466;
	public static int settings_lock_screen_visibility_label = 2131363467;
	public static int settings_manage_blocked_keywords = 2131363468;
	public static int settings_manage_blocked_keywords_holder = 2131363469;
	public static int settings_manage_blocked_numbers = 2131363470;
	public static int settings_manage_blocked_numbers_holder = 2131363471;
	public static int settings_migrating_label = 2131363472;
	public static int settings_mms_file_size_limit = 2131363473;
	public static int settings_mms_file_size_limit_holder = 2131363474;
	public static int settings_mms_file_size_limit_label = 2131363475;
	public static int settings_nested_scrollview = 2131363476;
	public static int settings_notifications_label = 2131363477;
	public static int settings_outgoing_messages_label = 2131363478;
	public static int settings_recycle_bin_label = 2131363479;
	public static int settings_send_group_message_mms = 2131363480;
	public static int settings_send_group_message_mms_holder = 2131363481;
	public static int settings_send_long_message_mms = 2131363482;
	public static int settings_send_long_message_mms_holder = 2131363483;
	public static int settings_send_on_enter = 2131363484;
	public static int settings_send_on_enter_holder = 2131363485;
	public static int settings_show_auto_spam = 2131363486;
	public static int settings_show_bubble = 2131363487;
	public static int settings_show_bubble_holder = 2131363488;
	public static int settings_show_character_counter = 2131363489;
	public static int settings_show_character_counter_holder = 2131363490;
	public static int settings_show_smart = 2131363491;
	public static int settings_show_smart_suggest = 2131363492;
	public static int settings_smart_content = 2131363493;
	public static int settings_toolbar = 2131363494;
	public static int settings_use_recycle_bin = 2131363495;
	public static int settings_use_recycle_bin_holder = 2131363496;
	public static int settings_use_simple_characters = 2131363497;
	public static int settings_use_simple_characters_holder = 2131363498;
	public static int setup_failed = 2131363499;
	public static int short_code_holder = 2131363506;
	public static int shortcut_plus_background = 2131363508;
	public static int show_archived = 2131363512;
	public static int show_private = 2131363515;
	public static int show_recycle_bin = 2131363516;
	public static int skip_the_recycle_bin_checkbox = 2131363520;
	/**
	 * Kept under its existing name.
	 */
	public static int sn = 2131363527;
	/**
	 * snackbar_text is 2131363529, two above sn (2131363527). iv_snackbar (2131362693) is
	 * unrelated to both.
	 */
	public static int snackbar_text = 2131363529;
	public static int sorting_dialog_order_divider = 2131363533;
	public static int spam_container = 2131363539;
	public static int spam_holder = 2131363540;
	/**
	 * sticker is 2131363565, 25 above spam_holder. stickerDetailFragment and stickerFragment
	 * follow at 2131363566 and 2131363567.
	 */
	public static int sticker = 2131363565;
	public static int stickerDetailFragment = 2131363566;
	public static int stickerFragment = 2131363567;
	public static int sticker_active = 2131363568;
	public static int sticker_bottom_layout = 2131363569;
	public static int sticker_container = 2131363570;
	public static int sticker_online_layout = 2131363571;
	public static int sticker_thumb = 2131363572;
	public static int subChildNavHost = 2131363575;
	public static int sub_layout = 2131363576;
	public static int subtitle = 2131363579;
	public static int suggested_contact_holder = 2131363580;
	public static int suggested_contact_image = 2131363581;
	public static int suggested_contact_name = 2131363582;
	public static int suggestions_holder = 2131363583;
	public static int suggestions_scrollview = 2131363584;
	/**
	 * The four switch_ names are contiguous, 2131363588 to 2131363591.
	 */
	public static int switch_biometrics = 2131363588;
	public static int switch_lock_app = 2131363589;
	public static int switch_pattern = 2131363590;
	public static int switch_pin = 2131363591;
	/**
	 * tabLayout (2131363592) and tab_layout (2131363598) are separate ids. Changing a reference
	 * from one spelling to the other changes which view is found.
	 */
	public static int tabLayout = 2131363592;
	public static int tab_inbox = 2131363594;
	public static int tab_item_holder = 2131363595;
	public static int tab_item_icon = 2131363596;
	public static int tab_item_label = 2131363597;
	public static int tab_layout = 2131363598;
	public static int tab_spam = 2131363599;
	/**
	 * take_photo, take_photo_icon and take_photo_text are 2131363613 to 2131363615, the same
	 * triple pattern as pick_contact and record_audio.
	 */
	public static int take_photo = 2131363613;
	public static int take_photo_icon = 2131363614;
	public static int take_photo_text = 2131363615;
	public static int term = 2131363616;
	public static int term_of_use = 2131363617;
	public static int text_view = 2131363631;
	/**
	 * theme is 2131363642. themeEditFragment, themeExploreFragment and theme_page follow at
	 * 2131363643 to 2131363645.
	 */
	public static int theme = 2131363642;
	public static int themeEditFragment = 2131363643;
	public static int themeExploreFragment = 2131363644;
	public static int theme_page = 2131363645;
	public static int theme_preview = 2131363646;
	public static int threadCoordinator = 2131363648;
	public static int threadFragment = 2131363649;
	/**
	 * The 34 thread_ names are contiguous, 2131363650 to 2131363683. threadCoordinator and
	 * threadFragment sit just below them at 2131363648 and 2131363649.
	 */
	public static int thread_add_attachment = 2131363650;
	public static int thread_add_attachment_holder = 2131363651;
	public static int thread_add_contacts = 2131363652;
	public static int thread_add_send_holder = 2131363653;
	public static int thread_add_sticker = 2131363654;
	public static int thread_attachment_wrapper = 2131363655;
	public static int thread_attachments_recyclerview = 2131363656;
	public static int thread_character_counter = 2131363657;
	public static int thread_content_message_layout = 2131363658;
	public static int thread_date_time = 2131363659;
	public static int thread_date_time_holder = 2131363660;
	public static int thread_error = 2131363661;
	public static int thread_holder = 2131363662;
	public static int thread_loading = 2131363663;
	public static int thread_message_attachments_holder = 2131363664;
	public static int thread_message_body = 2131363665;
	public static int thread_message_holder = 2131363666;
	public static int thread_message_play_outline = 2131363667;
	public static int thread_message_sender_photo = 2131363668;
	public static int thread_message_wrapper = 2131363669;
	public static int thread_messages_fastscroller = 2131363670;
	public static int thread_messages_list = 2131363671;
	public static int thread_select_sim_icon = 2131363672;
	public static int thread_select_sim_number = 2131363673;
	public static int thread_send_message = 2131363674;
	public static int thread_sending = 2131363675;
	public static int thread_sent_attachment_label = 2131363676;
	public static int thread_sent_attachment_wrapper = 2131363677;
	public static int thread_sim_icon = 2131363678;
	public static int thread_sim_number = 2131363679;
	public static int thread_success = 2131363680;
	public static int thread_text_send_message = 2131363681;
	public static int thread_toolbar = 2131363682;
	public static int thread_type_message = 2131363683;
	/**
	 * thumb is 2131363684 and thumbnail is 2131363686, two apart, with no name at 2131363685.
	 */
	public static int thumb = 2131363684;
	public static int thumbnail = 2131363686;
	public static int time = 2131363687;
	public static int time_image = 2131363688;
	/**
	 * title (2131363689) and title2 (2131363690) are adjacent. title_button skips to 2131363692,
	 * leaving 2131363691 unnamed.
	 */
	public static int title = 2131363689;
	public static int title2 = 2131363690;
	public static int title_button = 2131363692;
	public static int title_network_error = 2131363693;
	public static int title_success = 2131363694;
	public static int titles = 2131363696;
	/**
	 * tool_bar, tool_bar_contact, tool_bar_message, toolbar, top_tool_bar and top_toolbar each
	 * have their own value, 2131363698 through 2131363710. They are not aliases. Changing the
	 * spelling at a call site changes the target.
	 */
	public static int tool_bar = 2131363698;
	public static int tool_bar_contact = 2131363699;
	public static int tool_bar_message = 2131363700;
	public static int toolbar = 2131363701;
	public static int toolbar_explore = 2131363702;
	public static int top_app_bar_layout = 2131363707;
	public static int top_tool_bar = 2131363709;
	public static int top_toolbar = 2131363710;
	/**
	 * top_toolbar_clear_icon through top_toolbar_search_icon are 2131363711 to 2131363714.
	 * top_toolbar itself is 2131363710.
	 */
	public static int top_toolbar_clear_icon = 2131363711;
	public static int top_toolbar_holder = 2131363712;
	public static int top_toolbar_search = 2131363713;
	public static int top_toolbar_search_icon = 2131363714;
	public static int try_again = 2131363728;
	/**
	 * index 1937, which is 0x791. The tv_ names fill 2131363729 to 2131363792 and then 2131363799
	 * to 2131363818 (index 2026, 0x7ea).
	 */
	public static int tv_about_us = 2131363729;
	public static int tv_app_name = 2131363730;
	public static int tv_apply_theme = 2131363731;
	public static int tv_auto_detect_spam = 2131363732;
	public static int tv_best_sale = 2131363733;
	public static int tv_beta = 2131363734;
	public static int tv_beta_auto_spam = 2131363735;
	public static int tv_button = 2131363736;
	public static int tv_cancel = 2131363737;
	public static int tv_cancel_anytime = 2131363738;
	public static int tv_checked_background = 2131363739;
	public static int tv_checked_bubble = 2131363740;
	public static int tv_checked_my_theme = 2131363741;
	public static int tv_confirm = 2131363742;
	public static int tv_contact = 2131363743;
	public static int tv_content = 2131363744;
	public static int tv_continue = 2131363745;
	public static int tv_delete = 2131363746;
	public static int tv_download = 2131363747;
	public static int tv_downloaded = 2131363748;
	public static int tv_edit = 2131363749;
	public static int tv_edit_resend = 2131363750;
	public static int tv_emoji_rate = 2131363751;
	public static int tv_empty_my_theme = 2131363752;
	public static int tv_general = 2131363753;
	public static int tv_hint_step1 = 2131363754;
	public static int tv_hint_step2 = 2131363755;
	public static int tv_language = 2131363756;
	public static int tv_later = 2131363757;
	public static int tv_maybe_later = 2131363758;
	public static int tv_mess = 2131363759;
	public static int tv_message_no_ads = 2131363760;
	public static int tv_more = 2131363761;
	public static int tv_name = 2131363762;
	public static int tv_name_app = 2131363763;
	public static int tv_name_country = 2131363764;
	public static int tv_name_file = 2131363765;
	public static int tv_next = 2131363766;
	public static int tv_next_price = 2131363767;
	public static int tv_no_items = 2131363768;
	public static int tv_policy = 2131363769;
	public static int tv_price = 2131363770;
	public static int tv_privacy_policies = 2131363771;
	public static int tv_rate = 2131363772;
	public static int tv_rate_des_state = 2131363773;
	public static int tv_rate_experience = 2131363774;
	public static int tv_rate_state = 2131363775;
	public static int tv_rate_us = 2131363776;
	public static int tv_rating = 2131363777;
	public static int tv_remove_all_ads = 2131363778;
	public static int tv_resend = 2131363779;
	public static int tv_reset = 2131363780;
	public static int tv_restore = 2131363781;
	public static int tv_save = 2131363782;
	public static int tv_see_all = 2131363783;
	public static int tv_set_app_default = 2131363784;
	public static int tv_setting = 2131363785;
	public static int tv_settings_auto_detect_spam = 2131363786;
	public static int tv_settings_smart_title = 2131363787;
	public static int tv_size_file = 2131363788;
	public static int tv_skip = 2131363789;
	public static int tv_star = 2131363790;
	public static int tv_step1 = 2131363791;
	public static int tv_step2 = 2131363792;
	/**
	 * tv_sticker_name (2131363799) is 7 above tv_step2 (2131363792). The six values 2131363793 to
	 * 2131363798 carry no name here.
	 */
	public static int tv_sticker_name = 2131363799;
	public static int tv_term_of_service_and_police = 2131363800;
	public static int tv_term_of_service_and_police_2 = 2131363801;
	public static int tv_terms_of_service_amp_privacy_policy = 2131363802;
	public static int tv_text_message = 2131363803;
	public static int tv_theme = 2131363804;
	public static int tv_theme_help_content = 2131363805;
	public static int tv_theme_help_title = 2131363806;
	public static int tv_time = 2131363807;
	public static int tv_time_out = 2131363808;
	public static int tv_time_send = 2131363809;
	public static int tv_title = 2131363810;
	public static int tv_title_appearance = 2131363811;
	public static int tv_title_language = 2131363812;
	public static int tv_try_it_now = 2131363813;
	public static int tv_unblock = 2131363814;
	public static int tv_unlock_vip = 2131363815;
	public static int tv_unlock_with_ads = 2131363816;
	public static int tv_welcome = 2131363817;
	public static int tv_you_change = 2131363818;
	/**
	 * txt_general (2131363819) and tv_general (2131363753) are separate ids 66 apart.
	 */
	public static int txt_general = 2131363819;
	/**
	 * unarchive is 2131363823 and cab_unarchive is 2131362163. The prefix makes them different
	 * numbers.
	 */
	public static int unarchive = 2131363823;
	public static int upgrade = 2131363828;
	public static int upgrade_pro = 2131363830;
	public static int upgrade_pro_black_friday = 2131363831;
	/**
	 * The vcard_ names are contiguous, 2131363834 to 2131363840. The item_vcard_property_ ids near
	 * 2131362654 are separate.
	 */
	public static int vcard_attachment_holder = 2131363834;
	public static int vcard_photo = 2131363835;
	public static int vcard_progress = 2131363836;
	public static int vcard_subtitle = 2131363837;
	public static int vcard_title = 2131363838;
	public static int vcard_toolbar = 2131363839;
	public static int vcard_viewer_coordinator = 2131363840;
	public static int view = 2131363845;
	/**
	 * viewPager (2131363846) and viewPager2 (2131363847) are adjacent but separate ids. Each must
	 * match the view that was tagged with that exact name.
	 */
	public static int viewPager = 2131363846;
	public static int viewPager2 = 2131363847;
	public static int view_bg = 2131363848;
	public static int view_contact_details = 2131363849;
	public static int view_content = 2131363850;
	public static int view_gradient = 2131363851;
	/**
	 * view_grounp (2131363852) and view_group (2131363853) are separate fields one apart. Renaming
	 * either to the other's spelling would leave two fields with the same name, which does not
	 * compile, and merging them would drop one of the two ids.
	 */
	public static int view_grounp = 2131363852;
	public static int view_group = 2131363853;
	public static int view_loading = 2131363854;
	public static int view_price = 2131363859;
	public static int view_price_payment = 2131363860;
	public static int wallpaper = 2131363879;
	public static int webViewFragment = 2131363880;
	/**
	 * webViewFragment (2131363880) precedes webview (2131363881) because 'V' (86) sorts before 'v'
	 * (118). The order is case-sensitive, not alphabetical.
	 */
	public static int webview = 2131363881;
	/**
	 * write_permissions_dialog_holder begins a run of eight contiguous values, 2131363897 to
	 * 2131363904, that ends at the last field in the class.
	 */
	public static int write_permissions_dialog_holder = 2131363897;
	public static int write_permissions_dialog_image = 2131363898;
	public static int write_permissions_dialog_image_sd = 2131363899;
	public static int write_permissions_dialog_otg_holder = 2131363900;
	public static int write_permissions_dialog_otg_image = 2131363901;
	public static int write_permissions_dialog_otg_text = 2131363902;
	/**
	 * Each value here has the sign bit clear, because the top byte 0x7f is below 0x80, so plain
	 * signed int comparison orders them. Integer.MAX_VALUE is 16119743 above the largest of them.
	 */
	public static int write_permissions_dialog_text = 2131363903;
	/**
	 * This is the highest value in the class. 2131363904 minus 2131361792 gives 2112, so this
	 * field is 0x7f0a0840. The entry index is well below the 16-bit ceiling of 0xffff. Every id
	 * must stay unique: if two names shared a value, a lookup by one would also match the view
	 * tagged with the other.
	 */
	public static int write_permissions_dialog_text_sd = 2131363904;
}
