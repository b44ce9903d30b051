package app.filetransfer;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.messenger.color.app.choseTheme.Hilt_StartedChooseThemeActivity;
import com.android.messenger.color.core.base_simple.activities.Hilt_BaseSimpleActivity;
import com.android.messenger.color.features.setting.advance.Hilt_SettingsActivity;

import e.b_2;

import app.lifecycle.p_2;

/**
 * One listener serves several activity types; kind selects which action runs.
 */
public final class ActivityContextInjector implements b_2 {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityContextInjector(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        // The cases cast the activity, so kind must match its class. Any kind other than 0, 1 or 2
        // takes the default cast and throws ClassCastException on another type.
        switch (kind) {
            case 0:
                ((Hilt_BaseSimpleActivity) activity).inject();
                return;
            case 1:
                // These three calls run on the same delegate in this order.
                p_2 delegate = activity.getDelegate();
                delegate.c();
                activity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.f();
                return;
            case 2:
                ((Hilt_StartedChooseThemeActivity) activity).inject();
                return;
            default:
                ((Hilt_SettingsActivity) activity).inject();
                return;
        }
    }
}
