package auth;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

/** What a biometric prompt shown by showBiometricPrompt reports, with the activity it was shown from (null once gone). */
public interface BiometricPromptListener {
    void onAuthenticationError(FragmentActivity activity, int errorCode, CharSequence errString);

    void onAuthenticationFailed(FragmentActivity activity);

    void onAuthenticationSucceeded(FragmentActivity activity, BiometricPrompt.AuthenticationResult result);
}
