/*
 * Follows one ironSource interstitial through the SDK's static API. When an ad becomes ready, it
 * is shown under the "DefaultInterstitial" placement. onResult receives FALSE when the ad closes,
 * fails to load or fails to show. Every callback first dismisses the optional progress dialog, so
 * the dialog closes on whichever event arrives first. Clicks, opening and a successful show only
 * dismiss it.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import androidx.fragment.app.DialogFragment;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment;

import kotlin.jvm.functions.Function1;

public final class IronSourceInterstitialListener implements InterstitialListener {

    /**
     * May be null. Because every event dismisses it, one show can call dismiss on it several
     * times.
     */
    public final ProgressDialogFragment progressDialog;
    public final Function1 onResult;

    public IronSourceInterstitialListener(ProgressDialogFragment progressDialogFragment, Function1 onResult) {
        this.progressDialog = progressDialogFragment;
        this.onResult = onResult;
    }

    @Override
    public void onInterstitialAdClicked() {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Closing is the usual end of a shown interstitial and gets the same FALSE as the two
        // failure paths.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onInterstitialAdOpened() {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onInterstitialAdReady() {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Shows through the static IronSource API by placement name rather than through an ad
        // object, so this listener keeps no reference to the ad.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A show failure reports FALSE, just as a load failure does. No retry is made.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            // A successful show does not invoke onResult. The caller hears only when the ad closes
            // or fails.
            dialog.dismiss();
        }
    }
}
