/*
 * Tracks the full-screen life of an app-open ad that AppOpenLoadCallback has shown. It keeps the
 * shared AppOpenAds.isShowing flag up to date and reports the outcome through that load callback's
 * onResult function.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenLoadCallback loadCallback;

    public AppOpenFullScreenCallback(AppOpenLoadCallback appOpenLoadCallback) {
        this.loadCallback = appOpenLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drops the dismissed ad. AppOpenLoadCallback.onAdLoaded sets this field again on the next
        // successful load.
        loadCallback.ads.appOpenAd = null;
        AppOpenAds.isShowing = false;
        loadCallback.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenAd", "failed: " + (adError != null ? adError.getMessage() : null));
        // A failed show reports TRUE, unlike dismissal. It leaves appOpenAd stored and isShowing
        // untouched.
        this.loadCallback.onResult.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAds.isShowing = true;
    }
}
