// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which isn't served here.
// Only the members the project calls; consent is answered as "not required" and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
