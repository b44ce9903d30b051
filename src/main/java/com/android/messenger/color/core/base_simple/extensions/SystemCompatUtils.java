/*
 * Static wrappers around platform calls that exist only on newer Android releases. Callers must
 * check the device's API level before calling them.
 */
package com.android.messenger.color.core.base_simple.extensions;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SystemCompatUtils {
    public static int getAdServicesExtensionVersion() {
        // Asks SdkExtensions for the version of extension id 1_000_000.
        return SdkExtensions.getExtensionVersion(1_000_000);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager manager, String packageName) {
        // A pid of 0 matches any process of the package, and a maximum of 1 limits the list to at
        // most the most recent exit record. The list is empty if none is recorded.
        List historicalProcessExitReasons = manager.getHistoricalProcessExitReasons(packageName, 0, 1);
        return historicalProcessExitReasons;
    }

    public static int getSdk30ExtensionVersion() {
        // 30 and 31 are the Android R and S API levels, so these return the extension version
        // installed for each.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdk31ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void deleteUri(ContentResolver resolver, Uri uri) {
        // Uses the two-argument delete that takes a Bundle of extras, passing none. The number of
        // deleted rows is discarded.
        resolver.delete(uri, null);
    }
}
