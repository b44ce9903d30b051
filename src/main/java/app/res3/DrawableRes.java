/*
 * Holds integer identifiers for drawable resources as public static, non-final fields. Each value
 * is only an id, and the image it names is obtained by passing the id to the resource system.
 * Because the fields are mutable statics, a value read early and one read later can differ if
 * something assigns to the field in between.
 */
package app.res3;

public abstract class DrawableRes {
    public static int action_button_bg = 2131230895;
    public static int applied_language_tick = 2131230949;
    public static int applying_language = 2131231035;
    public static int background_anim = 2131231039;
    public static int dot_background = 2131231227;
    public static int ic_arrow_back_blue = 2131231253;
    public static int india = 2131231584;
    public static int indonesia = 2131231587;
    public static int japan = 2131231592;
    public static int language_check = 2131231593;
    public static int language_item_bg = 2131231594;
    public static int language_item_selected_bg = 2131231595;
    public static int language_uncheck = 2131231596;
    public static int next_button_bg = 2131231819;
    public static int philippines = 2131231835;
    public static int poland = 2131231837;
    public static int portugal = 2131231839;
    public static int radio_checked = 2131231845;
    public static int saudi = 2131231850;
    public static int skip_button_bg = 2131231858;
    public static int spain = 2131231859;
    public static int start_page_not_selected_background = 2131231866;
    public static int thailand = 2131231872;
    public static int turkey = 2131231970;
    public static int uk = 2131231990;
    public static int vietnam = 2131231991;
}
