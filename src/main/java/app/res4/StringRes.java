/*
 * Keeps string resource ids as integer literals in static fields that are not final, so callers
 * read each id by name and see any later reassignment.
 */
package app.res4;

/**
 * Abstract with only static fields, so callers read the ids by class name.
 */
public abstract class StringRes {
    public static int animation_started = 2131951617;
    public static int animation_tooltip = 2131951618;
    public static int lotties_complete = 2131951627;
    public static int message_premium = 2131951628;
    public static int network_err = 2131951629;
    public static int rate = 2131951634;
    public static int rate_1 = 2131951635;
    public static int rate_2 = 2131951636;
    public static int rate_3 = 2131951637;
    public static int rate_4 = 2131951638;
}
