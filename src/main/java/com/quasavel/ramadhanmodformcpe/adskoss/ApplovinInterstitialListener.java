/*
 * Drives one AppLovin MAX interstitial request from load to close. The optional progress dialog is
 * dismissed on every load or display outcome, and a loaded ad is shown straight away from
 * adsHelper. onResult receives FALSE when the ad is hidden or when loading or display fails.
 * Clicks and the displayed event are ignored.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import androidx.fragment.app.DialogFragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApplovinInterstitialListener implements MaxAdListener {

    /**
     * Supplies the interstitialAd that is shown once loading completes.
     */
    public final ApplovinMaxAdsHelper adsHelper;
    /**
     * May be null. Each callback checks it before dismissing.
     */
    public final ProgressDialogFragment progressDialog;
    /**
     * Receives Boolean.FALSE for hidden, display-failed and load-failed alike, so this value alone
     * does not tell the caller which one happened.
     */
    public final Function1 onResult;

    public ApplovinInterstitialListener(ApplovinMaxAdsHelper applovinMaxAdsHelper, ProgressDialogFragment progressDialogFragment, Function1 onResult) {
        this.adsHelper = applovinMaxAdsHelper;
        this.progressDialog = progressDialogFragment;
        this.onResult = onResult;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A display failure ends the flow with the same FALSE as a normal close. No retry is
        // attempted.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reached when the user closes a shown interstitial, which is the usual end of the flow.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The ad unit argument and the error are ignored. Nothing is shown and the caller gets
        // FALSE.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The ad shown is adsHelper.interstitialAd, which must be assigned before loading starts.
        // The null branch ends in throw null, which raises NullPointerException if
        // throwUninitializedPropertyAccessException returns.
        MaxInterstitialAd maxInterstitialAd = this.adsHelper.interstitialAd;
        if (maxInterstitialAd != null) {
            maxInterstitialAd.showAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }
}
