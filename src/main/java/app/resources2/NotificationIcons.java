/*
 * Holds the integer resource id of the notification icon as a static field.
 */
package app.resources2;

public abstract class NotificationIcons {
    public static int ic_notification = 2131231449;
}
