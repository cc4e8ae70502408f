package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.quasavel.ramadhanmodformcpe.model.AdModel;

import java.util.Objects;

/**
 * Holds the interstitial, the native loader and the ad configuration. The context is passed to
 * requireNonNull and is not kept.
 */
public final class ApplovinMaxAdsHelper {

    public AdModel adModel;
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;

    public ApplovinMaxAdsHelper(Context context) {
        Objects.requireNonNull(context, "context");
    }
}
