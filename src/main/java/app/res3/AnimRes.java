/*
 * Holds integer identifiers for animation resources as public static, non-final fields.
 */
package app.res3;

public abstract class AnimRes {
    public static int anim_swipe = 2131951616;
    public static int pointer_click = 2131951631;
    public static int pointer_click_dark = 2131951632;
    public static int translate_dark = 2131951639;
    public static int translate_light = 2131951640;
}
