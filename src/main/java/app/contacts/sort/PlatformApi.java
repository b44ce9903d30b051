/*
 * Static wrappers that pass their arguments straight to platform calls for bubbles, the SMS role,
 * app-op checks, audio capture policy and view transition visibility.
 */
package app.contacts.sort;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Intent;
import android.media.AudioAttributes;
import android.view.View;

public abstract class PlatformApi {

    public static void enableBubbles(NotificationChannel channel) {
        channel.setAllowBubbles(true);
    }

    /**
     * The returned intent is started for a result to ask the user to grant the SMS role;
     * RoleManager needs API 29.
     */
    public static Intent createSmsRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
    }

    public static boolean isSmsRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isSmsRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }

    public static int checkReadSmsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns the raw AppOpsManager MODE_ value for the uid and package without throwing when
        // the op is denied.
        return appOpsManager.unsafeCheckOpRaw(AppOpsManager.OPSTR_READ_SMS, uid,
                packageName);
    }

    public static int checkReadContactsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpRaw(AppOpsManager.OPSTR_READ_CONTACTS, uid,
                packageName);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
