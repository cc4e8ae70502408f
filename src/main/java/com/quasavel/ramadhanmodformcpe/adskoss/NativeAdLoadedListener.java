/*
 * Binds a freshly loaded Google Mobile Ads native ad into a view-binding layout and places it in a
 * CardView. First, the ad previously kept on AdsManager is destroyed and replaced, so AdsManager
 * holds only the newest one. The layout is chosen by comparing the literal "medium" with "small",
 * which selects the medium layout; that path needs mediumAdBinding to be non-null, or nothing is
 * shown. Each optional field is passed to CommonUtilsKt.setVisibleOrHide with a condition and a
 * binder object. The root NativeAdView is then told which child view holds each asset before it is
 * added to the card.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding;
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding;
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt;

import java.util.Objects;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Shared owner of the current native ad. This listener reads the old ad from it and writes the
     * new one.
     */
    public final AdsManager adsManager;
    public final CardView container;
    /**
     * May be null. The medium branch checks it before binding anything.
     */
    public final NativeAdMediumBinding mediumAdBinding;
    public final NativeAdBinding smallAdBinding;

    public NativeAdLoadedListener(AdsManager adsManager, CardView container, NativeAdMediumBinding mediumAdBinding, NativeAdBinding smallAdBinding) {
        this.adsManager = adsManager;
        this.container = container;
        this.mediumAdBinding = mediumAdBinding;
        this.smallAdBinding = smallAdBinding;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Releases the replaced ad, which nothing here references once the next line overwrites
        // the field.
        NativeAd previousAd = this.adsManager.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.adsManager.nativeAd = nativeAd;
        // The two constant strings differ, so this test is false and control goes to the medium
        // branch below.
        if (Objects.equals("medium", "small")) {
            if (smallAdBinding != null) {
                TextView headline = smallAdBinding.adHeadline;
                headline.setText(nativeAd.getHeadline());
                TextView body = smallAdBinding.body;
                // Each asset is passed with a flag saying whether the ad supplies it. The binder
                // object carries the binding, the ad and the container for setVisibleOrHide to
                // use.
                CommonUtilsKt.setVisibleOrHide(body, nativeAd.getBody() != null, new SmallNativeBodyBinder(smallAdBinding, nativeAd, container));
                Button callToAction = smallAdBinding.callToAction;
                CommonUtilsKt.setVisibleOrHide(callToAction, nativeAd.getCallToAction() != null, new SmallNativeCallToActionBinder(smallAdBinding, nativeAd, container));
                ImageView icon = smallAdBinding.adAppIcon;
                CommonUtilsKt.setVisibleOrHide(icon, nativeAd.getIcon() != null, new SmallNativeIconBinder(smallAdBinding, nativeAd, container));
                TextView advertiser = smallAdBinding.adAdvertiser;
                CommonUtilsKt.setVisibleOrHide(advertiser, nativeAd.getAdvertiser() != null, new SmallNativeAdvertiserBinder(smallAdBinding, nativeAd, container));
                smallAdBinding.root.setNativeAd(nativeAd);
                NativeAdView adView = smallAdBinding.root;
                adView.setCallToActionView(smallAdBinding.callToAction);
                smallAdBinding.root.setNativeAd(nativeAd);
                adView.setCallToActionView(smallAdBinding.callToAction);
                adView.setIconView(smallAdBinding.adAppIcon);
                adView.setHeadlineView(smallAdBinding.adHeadline);
                adView.setBodyView(smallAdBinding.body);
                // Replaces anything already in the card, including a layout from an earlier load.
                container.removeAllViews();
                container.addView(smallAdBinding.root);
                MediaContent mediaContent = nativeAd.getMediaContent();
                VideoController videoController = mediaContent.getVideoController();
                // Video callbacks are attached only when the media has video; image-only ads get
                // none.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new SmallNativeVideoLifecycleCallback());
                }
            }
        } else if (mediumAdBinding != null) {
            // Gives the media view the ad's main image or video. The view is registered with the
            // NativeAdView at setMediaView below.
            mediumAdBinding.mediaView.setMediaContent(nativeAd.getMediaContent());
            TextView headline = mediumAdBinding.adHeadline;
            headline.setText(nativeAd.getHeadline());
            View body = mediumAdBinding.body;
            // For example, an ad with no body text gives false here, and that flag goes to
            // setVisibleOrHide along with the body binder.
            CommonUtilsKt.setVisibleOrHide(body, nativeAd.getBody() != null, new MediumNativeBodyBinder(mediumAdBinding, nativeAd, container));
            View callToAction = mediumAdBinding.callToAction;
            CommonUtilsKt.setVisibleOrHide(callToAction, nativeAd.getCallToAction() != null, new MediumNativeCallToActionBinder(mediumAdBinding, nativeAd, container));
            ImageView icon = mediumAdBinding.adAppIcon;
            CommonUtilsKt.setVisibleOrHide(icon, nativeAd.getIcon() != null, new MediumNativeIconBinder(mediumAdBinding, nativeAd, container));
            TextView price = mediumAdBinding.adPrice;
            CommonUtilsKt.setVisibleOrHide(price, nativeAd.getPrice() != null, new MediumNativePriceBinder(mediumAdBinding, nativeAd, container));
            TextView store = mediumAdBinding.adStore;
            CommonUtilsKt.setVisibleOrHide(store, nativeAd.getStore() != null, new NativeAdStoreUpdater(mediumAdBinding, nativeAd, container));
            RatingBar stars = mediumAdBinding.adStars;
            // The star-rating and advertiser binders receive only the binding and the ad, not the
            // container, unlike the binders above.
            CommonUtilsKt.setVisibleOrHide(stars, nativeAd.getStarRating() != null, new NativeAdStarsBinder(mediumAdBinding, nativeAd));
            TextView advertiser = mediumAdBinding.adAdvertiser;
            CommonUtilsKt.setVisibleOrHide(advertiser, nativeAd.getAdvertiser() != null, new NativeAdAdvertiserBinder(mediumAdBinding, nativeAd));
            // Each set...View call tells the NativeAdView which child shows that asset. The SDK
            // uses this to attribute clicks and impressions, and setNativeAd links the ad object
            // itself.
            NativeAdView adView = mediumAdBinding.root;
            adView.setMediaView(mediumAdBinding.mediaView);
            mediumAdBinding.root.setNativeAd(nativeAd);
            adView.setCallToActionView(mediumAdBinding.callToAction);
            adView.setIconView(mediumAdBinding.adAppIcon);
            adView.setHeadlineView(mediumAdBinding.adHeadline);
            adView.setStarRatingView(mediumAdBinding.adStars);
            adView.setBodyView(mediumAdBinding.body);
            // After this, the medium root is the card's only child.
            container.removeAllViews();
            container.addView(mediumAdBinding.root);
            MediaContent mediaContent = nativeAd.getMediaContent();
            VideoController videoController = mediaContent.getVideoController();
            // Same video check as the small layout. Only ads carrying video get lifecycle
            // callbacks.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new MediumNativeVideoLifecycleCallback());
            }
        }
    }
}
