/*
 * Maps each menu name to a distinct int ID in its own range, 2131689472 to 2131689495. No value in
 * that range equals a layout ID from LayoutRes.
 */
package app.res4;

public abstract class MenuRes {
    public static int archive_menu = 2131689472;
    /**
     * The cab_ entries are consecutive, 2131689473 to 2131689480. The next entry,
     * menu_add_blocked_keyword, is 2131689483, so two values between them are unassigned here.
     */
    public static int cab_archived_conversations = 2131689473;
    public static int cab_blocked_keywords = 2131689474;
    public static int cab_blocked_numbers = 2131689475;
    public static int cab_conversations = 2131689476;
    public static int cab_delete_only = 2131689477;
    public static int cab_recycle_bin_conversations = 2131689478;
    public static int cab_remove_only = 2131689479;
    public static int cab_thread = 2131689480;
    public static int menu_add_blocked_keyword = 2131689483;
    public static int menu_add_blocked_number = 2131689484;
    public static int menu_add_contact = 2131689485;
    public static int menu_customization = 2131689486;
    public static int menu_explore = 2131689487;
    public static int menu_home = 2131689488;
    public static int menu_main = 2131689489;
    public static int menu_private_message = 2131689490;
    public static int menu_sticker = 2131689491;
    public static int menu_theme = 2131689492;
    public static int menu_thread = 2131689493;
    public static int menu_vcard = 2131689494;
    public static int recycle_bin_menu = 2131689495;
}
