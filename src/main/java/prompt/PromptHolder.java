package prompt;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** The host of a biometric prompt: the activity that showed it, held weakly. */
public final class PromptHolder {
    public final Reference<FragmentActivity> activityReference;

    public PromptHolder(FragmentActivity activity) {
        activityReference = new WeakReference<>(activity);
    }
}
