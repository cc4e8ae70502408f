package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.material.shape.e;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ConsentFormLoadListener implements com.google.android.ump.g {
    public final MainActivity activity;

    @Override
    public final void onConsentFormLoadSuccess(@NotNull com.google.android.ump.b consentForm) {
        MainActivity mainActivity = activity;
        e.k(consentForm, "consentForm");
        int defaultCode = MainActivity.DEFAULT_CODE;
        Objects.requireNonNull(mainActivity);
        com.google.android.ump.c consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            e.u("consentInformation");
            throw null;
        }

        // The form is shown only when the consent status is 2.
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(activity, new com.google.android.ump.b.a() {
                @Override
                public void a(com.google.android.ump.e error) {
                    MainActivity $this$run = ConsentFormLoadListener.this.activity;
                    Objects.requireNonNull($this$run);
                    ConsentFormLoadListener loadListener = new ConsentFormLoadListener($this$run);
                    ConsentFormFailureListener failureListener = ConsentFormFailureListener.INSTANCE;
                    zzc.zza($this$run).zzb().zza(loadListener, failureListener);
                }
            });
        }

    }

    public ConsentFormLoadListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
