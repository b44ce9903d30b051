/*
 * Gathers the string keys for configuration values. By their text, most are enable flags for
 * native, interstitial, banner, open and reward ads, plus keys for timeouts, intervals, list
 * spacing and limits, prices, and payment or rating prompts. The class has no state; its private
 * constructor leaves INSTANCE as its only object, and callers read the keys as static constants.
 * Many constant names differ from their stored text, so anything that reads or defaults these
 * values must use the value, not the name.
 */
package com.android.messenger.color.core.analytics;

public final class FirebaseConfigKey {

    /**
     * Private, so no code outside the class can create another instance.
     */
    private FirebaseConfigKey() {

    }

    /**
     * Sole instance. It offers nothing beyond the static keys.
     */
    public static final FirebaseConfigKey INSTANCE = new FirebaseConfigKey();

    /**
     * Lifetime price keys: one names a single value and the other names a list.
     */
    public static final String KEY_CONFIG_PRICE_LIFETIME = "config_price_lifetime";
    public static final String KEY_CONFIG_PRICE_LIFETIME_LIST = "config_price_lifetime_list";


    public static final String ENABLE_FINISH_MOVE_TO_BACKGROUND = "enable_finish_move_to_background";
    public static final String ENABLE_CLICK_NATIVE_BACKGROUND_ON_SCREEN = "enable_click_native_background_on_screen";
    public static final String ENABLE_NATIVE_MEDIA_CACHE = "enable_native_media_cache";
    public static final String NATIVE_MEDIA_CACHE_ID = "native_media_cache_id";
    public static final String CATEGORY_YOU_MIGHT_LIKES = "category_you_might_likes";
    public static final String FONT_YOU_LIKES = "font_you_likes";
    public static final String ENABLE_INTER_ADS_STARTED_PAGE = "enable_inter_ads_started_page";
    public static final String ENABLE_INTER_ADS_START_PAGE_THEME = "enable_inter_ads_start_page_theme";

    public static final String ENABLE_CONFIG_FIRST_SCREEN_NAME = "enable_config_first_screen_name";
    public static final String ENABLE_COLLAPSE_BANNER_ON_SCREEN = "enable_collapse_banner_on_screen";
    public static final String ENABLE_BANNER_ON_SCREEN = "enable_banner_on_screen";
    /**
     * The value is enable_native_start_introduction, without the ADS part of the constant name.
     */
    public static final String ENABLE_NATIVE_ADS_START_INTRORDUCTION = "enable_native_start_introduction";
    /**
     * Distance and limit keys come in pairs per list, for contact and for message;
     * NATIVE_NEW_EXPLORE_PAGE sits between them but is an enable flag.
     */
    public static final String DISTANCE_LIST_ITEM_NATIVE_PERSONAL = "distance_list_item_native_personal";

    public static final String NATIVE_NEW_EXPLORE_PAGE = "enable_native_new_explore_page";

    public static final String DISTANCE_LIST_ITEM_NATIVE_CONTACT = "distance_list_item_native_contact";
    /**
     * The value says max_list_item, while the name says MAX_LOAD_ITEM; the same holds for the
     * message and custom keys, and the custom one ends in background.
     */
    public static final String MAX_LOAD_ITEM_NATIVE_CONTACT = "max_list_item_native_contact";

    public static final String DISTANCE_LIST_ITEM_NATIVE_MESSAGE = "distance_list_item_native_message";
    public static final String MAX_LOAD_ITEM_NATIVE_MESSAGE = "max_list_item_native_message";

    public static final String MAX_LOAD_ITEM_NATIVE_CUSTOM = "max_list_item_native_background";

    /**
     * The value carries a _setting suffix that the name lacks.
     */
    public static final String ENABLE_UPGRADE_PRO = "enable_upgrade_pro_setting";
    public static final String ENABLE_NOTIFICATION_SETTING_DEFAULT = "enable_notification_setting_default";
    public static final String ENABLE_CHECK_APP_GOOGLE_PLAY = "enable_check_app_google_play";
    public static final String NATIVE_SETTING = "enable_native_setting";
    /**
     * Open ad timeout and the two open ad enable flags.
     */
    public static final String OPEN_ADS_TIME_OUT = "open_ads_time_out";
    public static final String ENABLE_OPEN_ADS = "enable_open_ads";
    public static final String ENABLE_INTER_OPEN_ADS = "enable_inter_open_ads";
    public static final String NATIVE_EXPLORE_PAGE = "enable_native_explore_page";
    public static final String NATIVE_LANGUAGE_SETTING = "enable_native_language_setting";
    public static final String NATIVE_APPEARANCE_SETTING = "enable_native_appearance_setting";
    public static final String INTRODUCTION_THEME_SELECT = "introduction_theme_select";
    public static final String NATIVE_CONTACTS_PAGE = "enable_native_contacts_page";
    /**
     * The value uses the plural messengers_pages, and the private messages key below follows the
     * same plural form.
     */
    public static final String NATIVE_MESSENGER_PAGE = "enable_native_messengers_pages";
    public static final String NATIVE_PRIVATE_MESSAGES_PAGE = "enable_native_private_messages_pages";
    public static final String NATIVE_START_THEM_PAGE = "enable_native_start_theme_page";
    public static final String NATIVE_START_DEFAULT_PAGE = "enable_native_start_default_page";
    public static final String NATIVE_THEME_PREVIEW_PAGE = "enable_native_theme_preview_page";
    public static final String NATIVE_THREAD_MESSAGE_TOP = "enable_native_thread_message_top";
    public static final String NATIVE_STICKER_DETAIL = "enable_native_sticker_detail";
    /**
     * Style keys for in-list native ads; unlike the keys above them, their values have no enable_
     * prefix.
     */
    public static final String NATIVE_CONTACT_INLIST_STYLE = "native_contact_inlist_style";
    public static final String NATIVE_MESSAGE_INLIST_STYLE = "native_message_inlist_style";


    /**
     * Interstitial placements and timing; these values start with inter_ and carry no enable_
     * prefix.
     */
    public static final String NATIVE_MESSENGER_DETAIL = "native_messenger_detail";
    public static final String INTER_MORE_SETTING = "inter_more_setting";
    public static final String INTER_ADS_TIME_INTERVAL = "inter_ads_time_interval";
    public static final String INTER_APPLY_FONT = "inter_apply_font";
    public static final String INTER_APPLY_THEME = "inter_apply_theme";
    public static final String INTER_SELECT_NEW_THEME_EXPLORE = "inter_select_new_theme_explore";
    public static final String INTER_SELECT_THEME_EXPLORE = "inter_select_theme_explore";
    public static final String INTER_EDIT_PROFILE = "inter_edit_profile";
    public static final String INTER_ADVANCE_SETTING = "inter_advance_setting";
    public static final String INTER_EDIT_THEME = "inter_edit_theme";
    public static final String INTER_START_TIME_OUT = "inter_start_time_out";


    public static final String INTER_SELECT_STICKER_ITEM = "inter_select_sticker_item";
    public static final String INTER_SETTING_PRIVATE_MESSAGES = "inter_setting_private_messages";
    /**
     * Both values begin with show_inter_open_ad, although the names say OPEN_AD; the second adds
     * _step.
     */
    public static final String SHOW_OPEN_AD_TO_COUNT_OPEN = "show_inter_open_ad_to_count_open";
    public static final String SHOW_OPEN_AD_TO_COUNT_OPEN_STEP = "show_inter_open_ad_to_count_open_step";


    /**
     * The value is load_native_in_screen, shorter than the name's FIRST_PAGE_SCREEN.
     */
    public static final String LOAD_NATIVE_IN_FIRST_PAGE_SCREEN = "load_native_in_screen";
    /**
     * Reward ads have an enable flag and a reload key; the notification timeout key sits between
     * them.
     */
    public static final String REWARD_ENABLE = "enable_reward";
    public static final String TIME_OUT_NOTIFICATION_NEW_THEME = "time_out_notification_new_theme";
    public static final String RELOAD_REWARD_ADS = "reload_reward_ads";

    public static final String SHOW_TOOL_TIP_TOUR = "show_tool_tip_tour";

    /**
     * Prompts shown to the user: payment after open, rating bar, timer notification and
     * interstitial reload.
     */
    public static final String SHOW_PAYMENT_AFTER_OPEN_APP = "show_payment_after_open_app";

    public static final String SHOW_RATING_BAR = "show_rating_bar";
    public static final String ENABLE_TIMER_NOTIFICATION = "enable_timer_notification";
    public static final String ENABLE_RELOAD_INTER = "enable_reload_inter";

    public static final String CONFIG_OPEN_TAB_INDEX = "config_open_tab_index";

    /**
     * Black Friday variants of the payment and upgrade keys; the upgrade key keeps the _setting
     * suffix before _black_friday.
     */
    public static final String SHOW_PAYMENT_BLACK_FRIDAY = "show_payment_black_friday";
    public static final String ENABLE_UPGRADE_PRO_BLACK_FRIDAY = "enable_upgrade_pro_setting_black_friday";

}
