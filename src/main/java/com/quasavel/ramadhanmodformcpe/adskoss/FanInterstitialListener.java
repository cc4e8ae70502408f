/*
 * Handles one Meta Audience Network interstitial from load to close. When it loads, the optional
 * progress dialog is closed and the interstitial held by adsHelper is shown. An error, or the user
 * dismissing the ad, closes the dialog and reports FALSE through onResult. Clicks, display and
 * impression events are ignored.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import androidx.fragment.app.DialogFragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment;

import kotlin.jvm.functions.Function1;

public final class FanInterstitialListener implements InterstitialAdListener {

    public final FanAdsHelper adsHelper;
    /**
     * May be null. Every callback that touches it checks first.
     */
    public final ProgressDialogFragment progressDialog;
    public final Function1 onResult;

    public FanInterstitialListener(FanAdsHelper fanAdsHelper, ProgressDialogFragment progressDialogFragment, Function1 onResult) {
        this.adsHelper = fanAdsHelper;
        this.progressDialog = progressDialogFragment;
        this.onResult = onResult;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Shows the interstitial returned by adsHelper.getInterstitial() rather than the ad
        // argument. onResult is not called here; it waits for dismissal or an error.
        this.adsHelper.getInterstitial().show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // An error ends the flow without a retry. The caller decides what follows FALSE.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        DialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dismissal is the normal end of a shown ad and reports the same FALSE as an error.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
