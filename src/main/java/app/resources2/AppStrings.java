/*
 * Holds integer resource ids for the app name and channel description strings.
 */
package app.resources2;

public abstract class AppStrings {

    public static int app_name = 2132017277;
    public static int channel_description = 2132017409;
}
