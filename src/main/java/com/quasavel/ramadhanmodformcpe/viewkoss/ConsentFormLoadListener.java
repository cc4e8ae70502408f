/*
 * Receives a loaded UMP consent form and shows it only while the activity's consent status is
 * REQUIRED. After each dismissal it loads the form again with a new listener, so the cycle repeats
 * until the status is no longer REQUIRED and then ends without showing anything.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.ump.UserMessagingPlatform;

import org.jetbrains.annotations.NotNull;

public final class ConsentFormLoadListener implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onConsentFormLoadSuccess(@NotNull com.google.android.ump.ConsentForm consentForm) {
        com.google.android.ump.ConsentInformation consentInformation = activity.getConsentInformation();

        // The form is shown only when consent is required.
        if (consentInformation.getConsentStatus() == com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new com.google.android.ump.ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(com.google.android.ump.FormError error) {
                    ConsentFormLoadListener loadListener = new ConsentFormLoadListener(activity);
                    ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
                    // The reload checks the status again in onConsentFormLoadSuccess; the
                    // dismissal error argument is never examined.
                    UserMessagingPlatform.loadConsentForm(activity, loadListener, failureListener);
                }
            });
        }

    }

    public ConsentFormLoadListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
