/*
 * Places a Meta Audience Network native ad into a FrameLayout when the ad loads. It uses the SDK's
 * template renderer, with the context and height taken from FanAdsHelper. Every other listener
 * event, including errors, is ignored, so on failure the frame keeps its current children.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FanAdListener implements NativeAdListener {

    public final FanAdsHelper adsHelper;
    public final NativeAd nativeAd;
    public final FrameLayout container;

    public FanAdListener(FanAdsHelper fanAdsHelper, NativeAd nativeAd, FrameLayout frameLayout) {
        this.adsHelper = fanAdsHelper;
        this.nativeAd = nativeAd;
        this.container = frameLayout;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the NativeAd stored at construction. The ad parameter of the callback is not read.
        View render = NativeAdView.render(this.adsHelper.context, this.nativeAd);
        // Removing old children first means a repeated load replaces the previous rendering
        // instead of stacking under it.
        container.removeAllViews();
        // Full width, with a height of adsHelper.adHeight pixels.
        container.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.adsHelper.adHeight));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
