package app.strings;

import com.android.messenger.color.R;

/**
 * String resource ids of the notification texts posted by the sync and spam workers; the fields
 * are non-final, so callers read the current value.
 */
public abstract class StringRes {
    public static int title_reminder_notification = R.string.title_reminder_notification;
    public static int content_reminder_notification = R.string.content_reminder_notification;
    public static int title_setting_default_notification = R.string.title_setting_default_notification;
    public static int content_setting_default_notification = R.string.content_setting_default_notification;
    public static int title_notification_new_theme = R.string.title_notification_new_theme;
    public static int content_notification_new_theme = R.string.content_notification_new_theme;
    public static int notification_spam_title = R.string.notification_spam_title;
    public static int notification_spam_message = R.string.notification_spam_message;
}
