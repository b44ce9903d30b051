/*
 * Holds integer identifiers for view ids as public static, non-final fields. The fields are listed
 * in alphabetical order and their values rise in the same order, so every value here is distinct.
 * A lookup with one of these ids finds a view only if the inflated layout declares that exact id.
 */
package app.res3;

public abstract class IdRes {
    public static int action = 2131361840;
    public static int ad_container_bottom = 2131361910;
    public static int ad_frame = 2131361914;
    public static int ad_frame_first = 2131361916;
    public static int ad_frame_second = 2131361918;
    public static int anim_view = 2131362001;
    public static int apply_text = 2131362032;
    public static int apply_view = 2131362033;
    public static int back_button = 2131362058;
    public static int background_img = 2131362060;
    public static int btn_next = 2131362123;
    public static int btn_skip = 2131362129;
    public static int checkbox_policy = 2131362203;
    public static int click_anim = 2131362221;
    /**
     * des and description are two different ids.
     */
    public static int des = 2131362348;
    public static int description = 2131362352;
    public static int divider = 2131362391;
    public static int done_btn = 2131362395;
    public static int done_button_top = 2131362396;
    public static int dot = 2131362397;
    public static int flex_layout = 2131362520;
    public static int fragmentContainer = 2131362532;
    public static int image = 2131362595;
    public static int img_bg = 2131362610;
    public static int indicator = 2131362623;
    public static int item_language = 2131362648;
    public static int label = 2131362706;
    public static int language_check = 2131362709;
    public static int language_icon = 2131362710;
    public static int language_list = 2131362711;
    public static int language_list_container = 2131362712;
    public static int language_name = 2131362713;
    public static int layout_anim = 2131362718;
    public static int linear_indicator = 2131362751;
    public static int loading_action_page = 2131362803;
    public static int loading_view = 2131362806;
    /**
     * next_btn is a separate id from btn_next, so a view declared under one name is not found by
     * looking up the other.
     */
    public static int next_btn = 2131363158;
    public static int root_view = 2131363356;
    /**
     * Likewise, skip_button and btn_skip are separate ids.
     */
    public static int skip_button = 2131363519;
    public static int swipe_page = 2131363587;
    public static int title = 2131363689;
    public static int view_pager = 2131363858;
}
