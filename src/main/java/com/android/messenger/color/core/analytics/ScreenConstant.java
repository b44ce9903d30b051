/*
 * Declares fixed string keys for the app's screens and dialogs, the ids of the lifetime purchase
 * items and a config key. Alongside them it keeps one shared, resizable list of the lifetime item
 * ids. That list is built once when the class loads and is reached through the single INSTANCE.
 */
package com.android.messenger.color.core.analytics;

import java.util.ArrayList;

import java.util.Arrays;

public final class ScreenConstant {
    /**
     * Several values differ from their constant names, so search by value when matching a stored
     * key. For example, PRIVATE_MESSAGES_SCREEN holds private_message_screen and
     * VCARD_VIEWER_SCREEN holds vcard_view_screen.
     */
    public static final String ARCHIVED_CONVERSATIONS_SCREEN = "archived_conversations_screen";
    public static final String CONVERSATION_DETAILS_SCREEN = "conversation_details_screen";
    public static final String EDIT_PROFILE_SCREEN = "edit_profile_screen";
    public static final String HOME_SCREEN = "home_screen";
    public static final String MAIN_SCREEN = "main_screen";
    public static final String PRIVATE_MESSAGES_SCREEN = "private_message_screen";
    public static final String SMS_LIST_SCREEN = "sms_list_screen";

    public static final String LANGUAGE_START_SCREEN = "language_start_screen";
    public static final String START_APPEARANCE_SCREEN = "start_appearance_screen";
    public static final String MY_THEME_PREVIEW_SCREEN = "my_theme_preview_screen";
    public static final String TOOLTIP_DIALOG = "tooltip_dialog";
    public static final String PAYMENT_SCREEN = "payment_screen";
    public static final String FIRST_V2_SCREEN = "first_v2_screen";
    public static final String FIRST_V3_SCREEN = "first_v3_screen";

    public static final String PAYMENT_DIALOG_SCREEN = "payment_dialog_screen";
    public static final String STARTED_THEME_SCREEN = "started_theme_screen";
    public static final String STARTED_CHOOSE_THEME_SCREEN = "started_choose_theme_screen";
    public static final String STARTED_DEFAULT_APP_SCREEN = "started_default_app_screen";
    public static final String FIRST_SCREEN = "first_screen";
    public static final String ONBOARDING_SCREEN = "onboarding_screen";
    public static final String ONBOARDING_SCREEN_NEW = "onboarding_screen_new";
    public static final String PURCHASE_SCREEN = "purchase_screen";
    public static final String SPLASH_SCREEN = "splash_screen";

    public static final String VCARD_VIEWER_SCREEN = "vcard_view_screen";
    public static final String RECYCLE_BIN_SCREEN = "recycle_bin_screen";
    public static final String PERMISSION_SCREEN = "permission_screen";
    public static final String ITEM_THEME_SCREEN = "item_theme_screen";
    public static final String MESSENGER_SCREEN = "messenger_screen";
    public static final String APPEARANCE_SCREEN = "appearance_screen";
    public static final String MESSENGER_DETAIL_SCREEN = "messenger_detail_screen";
    public static final String CONVERSATION_TEXT_COLOR_SCREEN = "conversation_text_color_screen";
    public static final String BACKGROUND_SCREEN = "background_screen";
    public static final String STICKER_SCREEN = "sticker_screen";
    public static final String STICKER_All_SCREEN = "sticker_all_screen";
    public static final String STICKER_DETAIL_SCREEN = "sticker_detail_screen";
    public static final String THREAD_SCREEN = "thread_screen";
    public static final String SEARCH_CONTACT = "search_contact";
    public static final String SEARCH_MESSAGE = "search_message";
    public static final String CONTACT_SCREEN = "contact_screen";
    public static final String BUBBLE_CHAT_SCREEN = "bubble_chat_screen";
    public static final String STICKER_MY_SCREEN = "sticker_my_screen";
    public static final String EXPLORE_SCREEN = "explore_screen";
    public static final String EXPLORE_LIST_SCREEN = "explore_list_screen";
    public static final String NEW_EXPLORE_SCREEN = "new_explore_screen";
    public static final String THEME_PREVIEW_DOWNLOAD_SCREEN = "theme_preview_download_screen";
    public static final String THEME_PREVIEW_SCREEN = "theme_preview_screen";
    public static final String THEME_APPLY_SUCCESS_SCREEN = "theme_apply_success_screen";
    public static final String THEME_EDIT_SCREEN = "theme_edit_screen";
    public static final String LOCK_SCREEN = "lock_screen";
    public static final String BUBBLE_SCREEN = "bubble_screen";
    public static final String MY_THEME_SCREEN = "my_theme_screen";
    public static final String LANGUAGE_SETTING_SCREEN = "language_setting_screen";
    public static final String FONT_SETTING_SCREEN = "font_setting_screen";
    public static final String CHOOSE_FONT_SCREEN = "choose_font_screen";
    public static final String FONT_SIZE_SCREEN = "font_size_screen";
    public static final String TEXT_SCREEN = "text_screen";
    public static final String MORE_SCREEN = "more_screen";
    public static final String MORE_ADVANCE_SETTING = "more_advance_screen";
    public static final String MANAGER_BLOCK_NUMBER_ACTIVITY = "manager_block_number_activity";
    public static final String PHOTO_VIEW_SCREEN = "photo_view_screen";
    public static final String RATING_SCREEN = "rating_screen";
    public static final String WEB_VIEW_SCREEN = "web_view_screen";
    /**
     * The static block repeats these four literals rather than referencing these constants.
     * Editing a constant here does not change the list returned by getITEM_LIFETIEM_PRODUCTS, so
     * both places must be edited together.
     */
    public static final String ITEM_LIFETIME_PRODUCT_ID_1 = "com.messages.smsapp.ad1";
    public static final String ITEM_LIFETIME_PRODUCT_ID_2 = "com.messages.smsapp.ad2";
    public static final String ITEM_LIFETIME_PRODUCT_ID_3 = "com.messages.smsapp.ad3";
    public static final String ITEM_LIFETIME_PRODUCT_ID_4 = "ccom.messages.smsapp.ad4";
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String FONT_TEXT_SCREEN = "font_text_screen";
    /**
     * Assigned in the static block before the list, so INSTANCE exists as soon as the class is
     * initialised.
     */
    public static final ScreenConstant INSTANCE;
    public static final String KEY_CONFIG_PRICE_LIFETIME = "config_price_lifetime";
    /**
     * This is one list shared by every caller, created once at class load.
     */
    private static final ArrayList<String> ITEM_LIFETIEM_PRODUCTS;

    static {
        INSTANCE = new ScreenConstant();
        // Arrays.asList alone gives a fixed-size list. Copying it into an ArrayList lets callers
        // add or remove ids. The list starts with four entries in the order ad1, ad2, ad3, then
        // the fourth id.
        ITEM_LIFETIEM_PRODUCTS = new ArrayList<>(Arrays.asList(new String[]{"com.messages.smsapp.ad1", "com.messages.smsapp.ad2", "com.messages.smsapp.ad3", "ccom.messages.smsapp.ad4"}));
    }

    /**
     * The private constructor means INSTANCE, built in the static block, is the only instance.
     */
    private ScreenConstant() {

    }

    /**
     * Returns the shared list itself, not a copy. Any add or remove made by one caller is seen by
     * all later callers for the life of the process.
     */
    public final ArrayList<String> getITEM_LIFETIEM_PRODUCTS() {
        return ITEM_LIFETIEM_PRODUCTS;
    }
}
