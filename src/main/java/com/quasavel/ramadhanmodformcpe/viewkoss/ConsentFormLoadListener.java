package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ConsentFormLoadListener implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onConsentFormLoadSuccess(@NotNull com.google.android.ump.ConsentForm consentForm) {
        MainActivity mainActivity = activity;
        Objects.requireNonNull(consentForm, "consentForm");
        int defaultCode = MainActivity.DEFAULT_CODE;
        Objects.requireNonNull(mainActivity);
        com.google.android.ump.ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The form is shown only when the consent status is 2.
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(activity, new com.google.android.ump.ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(com.google.android.ump.FormError error) {
                    MainActivity $this$run = ConsentFormLoadListener.this.activity;
                    Objects.requireNonNull($this$run);
                    ConsentFormLoadListener loadListener = new ConsentFormLoadListener($this$run);
                    ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
                    UserMessagingPlatform.loadConsentForm($this$run, loadListener, failureListener);
                }
            });
        }

    }

    public ConsentFormLoadListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
