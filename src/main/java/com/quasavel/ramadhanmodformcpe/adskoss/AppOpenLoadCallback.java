/*
 * Receives the result of an app-open ad load and either reports failure or stores the ad and tries
 * to show it. A failed load sends FALSE through onResult. A loaded ad is kept, with its load time,
 * on the shared AppOpenAds object, then shown at once unless another app-open ad is already
 * showing or canShowAd refuses. Once shown, AppOpenFullScreenCallback takes over and later reports
 * through this same onResult.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAds ads;
    public final Function1 onResult;

    public AppOpenLoadCallback(AppOpenAds appOpenAds, Function1 onResult) {
        this.ads = appOpenAds;
        this.onResult = onResult;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("AppOpenAd", "failed: " + (loadAdError != null ? loadAdError.getMessage() : null));
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        ads.appOpenAd = appOpenAd;
        // Load time in milliseconds since the epoch, stored beside the ad before any decision to
        // show it.
        ads.loadTime = new Date().getTime();
        Log.d("AppOpenAd", "loaded");
        // When the ad is not shown here, it stays stored in ads.appOpenAd and onResult is not
        // invoked for this load.
        if (AppOpenAds.isShowing || !this.ads.canShowAd()) {
            Log.d("AppOpenAd", "can't show ad");
            return;
        }
        Log.d("AppOpenAd", "will show ad");
        AppOpenFullScreenCallback appOpenFullScreenCallback = new AppOpenFullScreenCallback(this);
        AppOpenAd ad = this.ads.appOpenAd;
        if (ad != null) {
            // The full-screen callback is attached before show, so dismissal and show failure both
            // reach onResult.
            ad.setFullScreenContentCallback(appOpenFullScreenCallback);
            ad.show(this.ads.activity);
        }
    }
}
