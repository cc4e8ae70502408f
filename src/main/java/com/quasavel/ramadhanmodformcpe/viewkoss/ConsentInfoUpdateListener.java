package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.material.shape.e;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ConsentInfoUpdateListener implements com.google.android.ump.c.b {
    public final MainActivity activity;

    @Override
    public final void a() {
        com.google.android.ump.c consentInformation = this.activity.consentInformation;
        if (consentInformation == null) {
            e.u("consentInformation");
            throw null;
        }

        // The form is loaded only when one is available; otherwise nothing happens.
        if (consentInformation.isConsentFormAvailable()) {
            MainActivity $this$run = this.activity;
            Objects.requireNonNull($this$run);
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener($this$run);
            ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
            zzc.zza($this$run).zzb().zza(loadListener, failureListener);
        }

    }

    public ConsentInfoUpdateListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
