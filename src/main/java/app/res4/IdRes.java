/*
 * Gives nav_home and nav_thread consecutive int IDs, 2131820544 and 2131820545, read statically.
 */
package app.res4;

public abstract class IdRes {
    public static int nav_home = 2131820544;
    public static int nav_thread = 2131820545;
}
