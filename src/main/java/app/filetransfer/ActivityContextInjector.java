package app.filetransfer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.messenger.color.core.base_simple.activities.Hilt_BaseSimpleActivity;

/**
 * One listener serves several activity types; kind selects which action runs.
 */
public final class ActivityContextInjector implements OnContextAvailableListener {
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
        // Kinds 0, 2 and 3 come from Hilt_BaseSimpleActivity, Hilt_StartedChooseThemeActivity and
        // Hilt_SettingsActivity; all three are Hilt_BaseSimpleActivity subclasses, and inject() runs
        // the override of the activity's own class.
        switch (kind) {
            case 0:
                ((Hilt_BaseSimpleActivity) activity).inject();
                return;
            case 1:
                // As AppCompatActivity does: the view factory, then onCreate with the saved state.
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 2:
                ((Hilt_BaseSimpleActivity) activity).inject();
                return;
            default:
                ((Hilt_BaseSimpleActivity) activity).inject();
                return;
        }
    }
}
