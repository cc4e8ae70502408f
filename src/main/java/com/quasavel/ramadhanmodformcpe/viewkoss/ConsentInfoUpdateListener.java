package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ConsentInfoUpdateListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        com.google.android.ump.ConsentInformation consentInformation = this.activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The form is loaded only when one is available; otherwise nothing happens.
        if (consentInformation.isConsentFormAvailable()) {
            MainActivity $this$run = this.activity;
            Objects.requireNonNull($this$run);
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener($this$run);
            ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
            UserMessagingPlatform.loadConsentForm($this$run, loadListener, failureListener);
        }

    }

    public ConsentInfoUpdateListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
