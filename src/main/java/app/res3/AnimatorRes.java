/*
 * Holds one public static, non-final integer identifier for an animator resource.
 */
package app.res3;

public abstract class AnimatorRes {
    public static int apply_language_spinner_animator = 2130837504;
}
