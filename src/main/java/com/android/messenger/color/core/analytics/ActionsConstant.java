/*
 * Collects string constants naming user actions, grouped loosely by feature: payment, stickers,
 * settings, appearance, onboarding, conversation actions, themes, attachments and downloads. The
 * class holds no state and has a private constructor, so its only object is INSTANCE and callers
 * use the constants statically. Values without a trailing underscore are complete names. Values
 * ending in an underscore keep it as a separator for any text appended to them.
 */
package com.android.messenger.color.core.analytics;

public final class ActionsConstant {

    /**
     * Private, so no code outside the class can create another instance.
     */
    private ActionsConstant() {

    }

    /**
     * Sole instance. It exposes nothing that the static constants do not already give.
     */
    public static final ActionsConstant INSTANCE = new ActionsConstant();

    public static final String BTN_MESSENGER = "btn_messenger";

    /**
     * The stored text adds a remove_ads suffix that the constant name omits, so anything matching
     * the logged value needs the full string.
     */
    public static final String OPEN_PAYMENT = "open_payment_remove_ads";
    public static final String BTN_CONTINUE_PAYMENT = "btn_continue_payment";
    public static final String BTN_CLOSE_PAYMENT = "btn_close_payment";

    public static final String MY_STICKER = "my_sticker";
    public static final String ALL_STICKER = "all_sticker";

    public static final String BTN_MORE = "btn_more";
    /**
     * Ends in an underscore, as do several constants below, so text joined to it stays separated
     * from the prefix; appending an item name gives btn_download_ followed by that name.
     */
    public static final String BTN_DOWNLOAD_ = "btn_download_";

    /**
     * Also a prefix: appending a count of 3 gives open_payment_count_3.
     */
    public static final String OPEN_PAYMENT_COUNT = "open_payment_count_";

    /**
     * Outcomes of a purchase attempt. The values say purchased, while the constant names say
     * PURCHASE.
     */
    public static final String BTN_PURCHASE_SUCCESS_PAYMENT = "btn_purchased_success_payment";
    public static final String BTN_PURCHASE_CANCEL_PAYMENT = "btn_purchased_cancel_payment";
    public static final String BTN_PURCHASE_ERROR_PAYMENT = "btn_purchased_error_payment";

    public static final String BTN_CHANGE_DATE = "btn_change_date";
    public static final String BTN_LANGUAGE = "btn_language";
    public static final String BTN_FONT_SETTING = "btn_font_setting";
    public static final String BTN_REPORT_NOT_SPAM = "btn_report_not_spam";

    public static final String BTN_LOCK_NOTIFICATION = "btn_lock_notification";
    public static final String BTN_SHOW_BUBBLE = "btn_show_bubble";
    public static final String BTN_DIY_THEME = "btn_diy_theme";
    public static final String BTN_STICKER_SETTING = "btn_sticker_setting";


    public static final String WALLPAPER_ = "wallpaper_";
    public static final String BTN_MESSAGE_OPTIONS = "btn_messenger_options";
    public static final String START_DEFAULT_RESULT = "start_default_result";
    public static final String BTN_SHOW_COUNT_ = "btn_show_count_";
    public static final String BUBBLE_ = "bubble_";
    public static final String SELECT_BUBBLE_ = "select_bubble_";
    public static final String BTN_ADVANCE_SETTING = "btn_advance_setting";
    public static final String SELECT_BACKGROUND_ = "select_background_";
    public static final String BTN_PASSWORD_PROTECT_ = "btn_password_protect_";
    public static final String BTN_UNLOCK = "btn_unlock_";
    /**
     * The appearance setting and its three modes, light, dark and auto, are each stored as a
     * separate full name rather than as one prefix plus a suffix.
     */
    public static final String BTN_SETTING_APPEARANCE = "btn_setting_appearance";
    public static final String BTN_APPEARANCE_LIGHT = "btn_appearance_light";
    public static final String BTN_APPEARANCE_DARK = "btn_appearance_dark";
    public static final String BTN_APPEARANCE_AUTO = "btn_appearance_auto";

    public static final String BTN_BUBBLE = "btn_bubble";
    public static final String BTN_BACKGROUND_HOME = "btn_background_home";
    public static final String BTN_BACKGROUND = "btn_background";

    /**
     * These three end in an underscore, so a suffix can be appended with the separator already in
     * place.
     */
    public static final String BTN_LONG_MESSAGE_MMS_ = "btn_long_message_mms_";
    public static final String BTN_GROUP_MESSAGE_MMS_ = "btn_group_message_mms_";
    public static final String BTN_DELIVERY_REPORT_ = "btn_delivery_report_";

    public static final String BTN_FONT_ID = "btn_font_id";
    public static final String BTN_FONT_SIZE = "btn_font_size";
    public static final String BTN_STICKER_ID = "btn_sticker_id";

    /**
     * Onboarding buttons; BTN_LATER's value is btn_start_later, not btn_later.
     */
    public static final String BTN_GET_STARTED = "btn_get_started";
    public static final String BTN_SET_DEFAULT = "btn_set_default";
    public static final String BTN_LATER = "btn_start_later";

    public static final String SELECTED_CONTACT = "selected_contact";

    public static final String BTN_CONVERSATION_DETAILS = "btn_conversation_details";

    /**
     * Policy and terms links, each a complete name with no suffix.
     */
    public static final String BTN_POLICY = "btn_policy";
    public static final String BTN_TERM_OF_USE = "btn_term_of_use";

    public static final String BTN_PRIVATE_MESSAGES = "btn_private_messages";

    public static final String BTN_SAVE_ = "btn_save_";

    /**
     * The name lacks a trailing underscore, but the value ends in one, so it behaves like the
     * other prefixes.
     */
    public static final String CHOOSE_THEME = "choose_theme_";

    /**
     * Archive, blocking and spam settings; the two manage keys differ only in their last word.
     */
    public static final String BTN_SHOW_ARCHIVED = "btn_show_archived";
    public static final String BTN_BLOCK = "btn_block";
    public static final String BTN_SETTING_AUTO_SPAM = "btn_setting_auto_spam";
    public static final String BTN_MANAGE_BLOCK_KEY = "btn_manage_block_key";
    public static final String BTN_MANAGE_BLOCK_NUMBER = "btn_manage_block_number";


    public static final String BTN_MESSENGER_OPTIONS = "btn_messenger_options";
    public static final String BTN_REMOVE_ADS = "btn_remove_ads";
    public static final String BTN_SETTING_SECURITY = "btn_setting_security";
    public static final String BTN_RESIZE_SEND_MMS_IMAGE = "btn_resize_send_mms_image";
    public static final String BTN_ENTER_SEND_ = "btn_enter_send_";
    public static final String BTN_DELETE = "btn_delete";
    public static final String BTN_COPY = "btn_copy";
    public static final String BTN_EXPORT = "btn_export";
    public static final String BTN_IMPORT = "btn_import";
    public static final String BTN_SEARCH = "btn_search";
    public static final String BTN_SHARE = "btn_share";

    public static final String BTN_NEXT_START_DEFAULT = "btn_next_start_default";
    public static final String BTN_NEXT = "btn_next";

    /**
     * Numbered next buttons, one value per step, listed with done and skip; BTN_NEXT itself
     * carries no number.
     */
    public static final String BTN_NEXT_1 = "btn_next_1";
    public static final String BTN_NEXT_2 = "btn_next_2";
    public static final String BTN_NEXT_3 = "btn_next_3";
    public static final String BTN_DONE = "btn_done";
    public static final String BTN_SKIP = "btn_skip";


    public static final String BTN_EXPLORE = "btn_explore";

    /**
     * The value ends in an underscore, though the constant name does not.
     */
    public static final String BTN_TYPE_APPLY = "btn_type_apply_";
    public static final String BTN_CUSTOM_ = "btn_custom_";

    public static final String BTN_BUY_NOW = "btn_buy_now";

    public static final String SELECTED_ = "selected_";
    public static final String BTN_APPLY_ = "btn_apply_";

    public static final String BTN_CONTACT = "btn_contact";


    public static final String BTN_REMOVE = "btn_remove";

    public static final String BTN_SELECT_ALL = "btn_select_all";


    public static final String BTN_RATE = "btn_rate";

    /**
     * Recycle-bin actions: the two underscore-ending values take a suffix, while the empty action
     * is a complete name.
     */
    public static final String BTN_ACTIVE_ = "btn_active_";
    public static final String BTN_MOVE_ITEM_RECYCLE_ = "btn_move_item_recycle_";
    public static final String BTN_EMPTY_RECYCLE = "btn_empty_recycle";
    /**
     * Each of these three values starts with btn_sticker_, whatever the constant name says, so
     * theme, sticker and font events share that prefix.
     */
    public static final String BTN_MORE_THEME = "btn_sticker_theme";
    public static final String BTN_MORE_STICKER = "btn_sticker_sticker";
    public static final String BTN_MORE_FONT = "btn_sticker_font";

    public static final String BTN_MY_THEME = "btn_my_theme";
    /**
     * Per-conversation list actions, each stored as a complete name.
     */
    public static final String BTN_MOVE_TO_SPAM = "btn_move_to_spam";
    public static final String BTN_MOVE_TO_INBOX = "btn_move_to_inbox";
    public static final String BTN_PIN = "btn_pin";
    public static final String BTN_UNPIN = "btn_unpin";
    public static final String BTN_MARK_AS_UNREAD = "btn_mark_as_unread";
    public static final String BTN_MARK_AS_READ = "btn_mark_as_read";
    public static final String BTN_FORWARD = "btn_forward";
    public static final String BTN_EXPLORE_NOW = "btn_explore_now";
    public static final String BTN_ADD = "btn_add";
    public static final String BTN_ADD_GROUP = "btn_add_group";

    public static final String BTN_LOCK_SCREEN = "btn_lock_screen";

    /**
     * Theme browsing and photo editing actions, from picking a source through save, save as,
     * discard and cancel.
     */
    public static final String BTN_NEW_THEME_CATEGORY = "btn_new_theme_category";
    public static final String BTN_NEW_THEME_THEME_DETAIL = "btn_new_theme_theme_detail";
    public static final String SELECT_GALLERY = "select_gallery";
    public static final String BTN_TAKE_PHOTO = "btn_take_photo";
    public static final String BTN_SAVE = "btn_save";
    public static final String BTN_SAVE_AS = "btn_save_as";
    public static final String BTN_DISCARD = "btn_discard";
    public static final String BTN_CANCEL = "btn_cancel";
    public static final String BTN_AUTO_DETECT_SPAM = "btn_auto_detect_spam";

    public static final String BTN_CHANGE_PHOTO = "btn_change_photo";
    public static final String BTN_CONTINUE = "btn_continue";
    public static final String BTN_NEW = "btn_new";

    /**
     * Attachment and compose buttons: call, recording, choosing media, contacts or files, editing
     * and scheduling.
     */
    public static final String BTN_CALL = "btn_call";
    public static final String BTN_RECORD_AUDIO = "btn_record_audio";
    public static final String BTN_RECORD_VIDEO = "btn_record_video";
    public static final String BTN_CHOOSE_VIDEO = "btn_choose_video";
    public static final String BTN_CHOOSE_CONTACT = "btn_choose_contact";
    public static final String BTN_CHOOSE_PHOTO = "btn_choose_photo";
    public static final String BTN_CHOOSE_FILE = "btn_choose_file";
    public static final String BTN_EDIT = "btn_edit";
    public static final String BTN_SCHEDULE_MESSAGE = "btn_schedule_message";

    public static final String BTN_ARCHIVE = "btn_archive";
    public static final String BTN_TEXT = "btn_text";
    public static final String BTN_EDIT_ = "btn_edit_";
    public static final String BTN_CHOOSE_SIM = "btn_choose_sim";

    /**
     * Smart suggestion step: one value for moving on and one for picking a suggestion.
     */
    public static final String BTN_NEXT_SMART_SUGGESTION = "btn_next_smart_suggestion";
    public static final String SELECTED_SUGGEST = "selected_suggest";

    public static final String BTN_NOTIFICATION = "btn_notification";

    /**
     * Takes a suffix after the underscore, like the two download prefixes below.
     */
    public static final String BTN_REMOVE_SENDING_ = "btn_remove_sending_";

    /**
     * Download outcome prefixes for success and for error; they share the same shape, so the same
     * suffix can be appended to either.
     */
    public static final String DOWNLOAD_DONE_ = "download_done_";

    public static final String DOWNLOAD_ERROR_ = "download_error_";

}
