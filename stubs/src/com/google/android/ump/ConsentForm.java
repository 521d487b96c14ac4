// Stand-in for Google's UMP consent SDK: ConsentForm's dismissed listener. The stand-in shows no form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
