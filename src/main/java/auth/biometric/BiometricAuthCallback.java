/*
 * Forwards each BiometricPrompt outcome (error, failure or success) to a BiometricPromptListener,
 * together with a FragmentActivity looked up at callback time. The PromptHolder is held only
 * through a WeakReference, so this callback does not keep it reachable. resolveActivity unwraps
 * the holder and then the holder's own activityReference, and hands null to the listener when
 * either step yields nothing.
 */
package auth.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.biometric.BiometricPrompt;

import auth.BiometricPromptListener;

import prompt.PromptHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Cleared once the holder is collected, after which every callback passes a null activity.
     */
    public final WeakReference<PromptHolder>activityRef;
    public final BiometricPromptListener listener;

    public BiometricAuthCallback(BiometricPromptListener listener, PromptHolder prompt) {
        this.listener = listener;
        this.activityRef = new WeakReference<>(prompt);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationError(fragmentActivity,errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationFailed(fragmentActivity);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationSucceeded(fragmentActivity,result);
    }

    /**
     * Returns null if the holder is gone, its activityReference is null, or that reference's
     * referent was cleared, so listener methods must accept a null activity.
     */
    public static FragmentActivity resolveActivity(WeakReference<PromptHolder>activityRef) {
        FragmentActivity fragmentActivity = null;
        if (activityRef.get() != null) {
            Reference activityReference = ((PromptHolder)activityRef.get()).activityReference;
            if (activityReference != null) {
                fragmentActivity = (FragmentActivity) activityReference.get();
            }
        }
        return fragmentActivity;
    }
}
