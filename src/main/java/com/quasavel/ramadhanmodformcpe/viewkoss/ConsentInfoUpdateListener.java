/*
 * Runs once the UMP consent information update succeeds: if a consent form is available it loads
 * one, sending success to ConsentFormLoadListener and failure to the shared no-op
 * ConsentFormFailureListener.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.ump.UserMessagingPlatform;

import org.jetbrains.annotations.NotNull;

public final class ConsentInfoUpdateListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        com.google.android.ump.ConsentInformation consentInformation = this.activity.getConsentInformation();

        // When no form is available, nothing further happens.
        if (consentInformation.isConsentFormAvailable()) {
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener(activity);
            ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
            UserMessagingPlatform.loadConsentForm(activity, loadListener, failureListener);
        }

    }

    public ConsentInfoUpdateListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
