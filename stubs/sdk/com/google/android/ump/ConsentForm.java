// Stand-in for Google's User Messaging Platform (UMP) SDK.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/** A plain dialog whose button records consent as OBTAINED. */
public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ConsentInformation.prefs(activity).edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
