package auth.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.work.e0_2;

import auth.BiometricPromptListener;

import com.android.messenger.color.core.base_simple.extensions.Context_BiometricKt$showBiometricPrompt$1;

import prompt.AuthResult;
import prompt.PromptHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Forwards prompt outcomes to the listener and holds the prompt weakly, so this callback does not
 * keep it alive.
 */
public final class BiometricAuthCallback extends e0_2 {
    public final WeakReference<PromptHolder>activityRef;
    public final BiometricPromptListener listener;

    public BiometricAuthCallback(Context_BiometricKt$showBiometricPrompt$1 listener, PromptHolder prompt) {
        this.listener = listener;
        this.activityRef = new WeakReference<>(prompt);
    }

    @Override
    public final void C(int errorCode, CharSequence errString) {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationError(fragmentActivity,errorCode, errString);
    }

    @Override
    public final void D() {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationFailed(fragmentActivity);
    }

    @Override
    public final void E(AuthResult result) {
        FragmentActivity fragmentActivity = resolveActivity(this.activityRef);
        listener.onAuthenticationSucceeded(fragmentActivity,result);
    }

    /**
     * Returns null if the prompt was collected, has no activity reference, or its activity was
     * collected; listeners receive that null unchanged.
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
