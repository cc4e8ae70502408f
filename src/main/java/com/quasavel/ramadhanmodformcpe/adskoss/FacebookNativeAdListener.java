/*
 * Fills a CardView with a Meta Audience Network native ad once it loads. The ad is rendered
 * through the SDK's stock NativeAdView template, using the context and pixel height held by
 * FanAdsHelper. Errors, clicks, impressions and media downloads are ignored, so a failed load
 * leaves the card with whatever it already held.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FacebookNativeAdListener implements NativeAdListener {

    public final FanAdsHelper adsHelper;
    public final NativeAd nativeAd;
    public final CardView container;

    public FacebookNativeAdListener(FanAdsHelper fanAdsHelper, NativeAd nativeAd, CardView container) {
        this.adsHelper = fanAdsHelper;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the nativeAd given at construction, not the ad argument passed to this callback.
        View render = NativeAdView.render(this.adsHelper.context, this.nativeAd);
        // Clearing first keeps at most one rendered ad in the card, even if this callback runs
        // again.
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
