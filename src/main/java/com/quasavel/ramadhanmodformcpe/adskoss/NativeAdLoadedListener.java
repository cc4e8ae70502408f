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

/**
 * Puts a newly loaded native ad into the container card. It uses either the small or the medium
 * binding, depending on the branch taken, and only when that binding is non-null.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdsManager adsManager;
    public final CardView container;
    public final NativeAdMediumBinding mediumAdBinding;
    public final NativeAdBinding smallAdBinding;

    /**
     * Either binding may be null. If the branch that is taken has a null binding, nothing is
     * shown.
     */
    public NativeAdLoadedListener(AdsManager adsManager, CardView container, NativeAdMediumBinding nativeAdBinding2, NativeAdBinding nativeAdBinding) {
        this.adsManager = adsManager;
        this.container = container;
        this.mediumAdBinding = nativeAdBinding2;
        this.smallAdBinding = nativeAdBinding;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad is destroyed before the new one is stored, so adsManager holds at most
        // one live native ad.
        NativeAd nativeAd2 = this.adsManager.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        // The new ad is stored even if no view is filled below.
        this.adsManager.nativeAd = nativeAd;
        Objects.requireNonNull(nativeAd, "builder");
        CardView adContainer = this.container;
        NativeAdMediumBinding nativeAdBinding2 = this.mediumAdBinding;
        NativeAdBinding nativeAdBinding = this.smallAdBinding;
        if (Objects.equals("medium", "small")) {
            if (nativeAdBinding != null) {
                TextView textView = (TextView) nativeAdBinding.adHeadline;
                Objects.requireNonNull(textView, "adHeadline");
                // The headline is set with no null check, unlike the optional assets that follow.
                textView.setText(nativeAd.getHeadline());
                TextView textView2 = (TextView) nativeAdBinding.body;
                // Each optional asset view's visibility depends on whether the ad supplies that
                // asset, and the matching binder is handed over with it.
                CommonUtilsKt.setVisibleOrHide(textView2, nativeAd.getBody() != null, new SmallNativeBodyBinder(nativeAdBinding, nativeAd, adContainer));
                Button button = (Button) nativeAdBinding.callToAction;
                CommonUtilsKt.setVisibleOrHide(button, nativeAd.getCallToAction() != null, new SmallNativeCallToActionBinder(nativeAdBinding, nativeAd, adContainer));
                ImageView imageView = (ImageView) nativeAdBinding.adAppIcon;
                CommonUtilsKt.setVisibleOrHide(imageView, nativeAd.getIcon() != null, new SmallNativeIconBinder(nativeAdBinding, nativeAd, adContainer));
                TextView textView3 = (TextView) nativeAdBinding.adAdvertiser;
                CommonUtilsKt.setVisibleOrHide(textView3, nativeAd.getAdvertiser() != null, new SmallNativeAdvertiserBinder(nativeAdBinding, nativeAd, adContainer));
                ((NativeAdView) nativeAdBinding.root).setNativeAd(nativeAd);
                NativeAdView nativeAdView = (NativeAdView) nativeAdBinding.root;
                Objects.requireNonNull(nativeAdView, "root");
                nativeAdView.setCallToActionView((Button) nativeAdBinding.callToAction);
                ((NativeAdView) nativeAdBinding.root).setNativeAd(nativeAd);
                NativeAdView nativeAdView2 = (NativeAdView) nativeAdBinding.root;
                Objects.requireNonNull(nativeAdView2, "root");
                nativeAdView2.setCallToActionView((Button) nativeAdBinding.callToAction);
                NativeAdView nativeAdView3 = (NativeAdView) nativeAdBinding.root;
                Objects.requireNonNull(nativeAdView3, "root");
                nativeAdView3.setIconView((ImageView) nativeAdBinding.adAppIcon);
                NativeAdView nativeAdView4 = (NativeAdView) nativeAdBinding.root;
                Objects.requireNonNull(nativeAdView4, "root");
                nativeAdView4.setHeadlineView((TextView) nativeAdBinding.adHeadline);
                NativeAdView nativeAdView5 = (NativeAdView) nativeAdBinding.root;
                Objects.requireNonNull(nativeAdView5, "root");
                nativeAdView5.setBodyView((TextView) nativeAdBinding.body);
                // Clearing the card first means repeated loads never stack ad views. It also
                // detaches the root if it is already inside, since addView throws
                // IllegalStateException for a child that still has a parent.
                CardView cardView = adContainer;
                cardView.removeAllViews();
                cardView.addView((NativeAdView) nativeAdBinding.root);
                MediaContent mediaContent = nativeAd.getMediaContent();
                Objects.requireNonNull(mediaContent, "nativeAd.mediaContent");
                VideoController videoController = mediaContent.getVideoController();
                // Lifecycle callbacks are attached only when the media actually holds video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new SmallNativeVideoLifecycleCallback());
                }
            }
        } else if (nativeAdBinding2 != null) {
            // The media content goes into the MediaView before the view is registered on the
            // NativeAdView below.
            nativeAdBinding2.mediaView.setMediaContent(nativeAd.getMediaContent());
            TextView textView4 = nativeAdBinding2.adHeadline;
            Objects.requireNonNull(textView4, "adHeadline");
            textView4.setText(nativeAd.getHeadline());
            View view = nativeAdBinding2.body;
            CommonUtilsKt.setVisibleOrHide(view, nativeAd.getBody() != null, new MediumNativeBodyBinder(nativeAdBinding2, nativeAd, adContainer));
            View view2 = nativeAdBinding2.callToAction;
            CommonUtilsKt.setVisibleOrHide(view2, nativeAd.getCallToAction() != null, new MediumNativeCallToActionBinder(nativeAdBinding2, nativeAd, adContainer));
            ImageView imageView2 = nativeAdBinding2.adAppIcon;
            CommonUtilsKt.setVisibleOrHide(imageView2, nativeAd.getIcon() != null, new MediumNativeIconBinder(nativeAdBinding2, nativeAd, adContainer));
            TextView textView5 = nativeAdBinding2.adPrice;
            CommonUtilsKt.setVisibleOrHide(textView5, nativeAd.getPrice() != null, new MediumNativePriceBinder(nativeAdBinding2, nativeAd, adContainer));
            TextView textView6 = nativeAdBinding2.adStore;
            CommonUtilsKt.setVisibleOrHide(textView6, nativeAd.getStore() != null, new NativeAdStoreUpdater(nativeAdBinding2, nativeAd, adContainer));
            RatingBar ratingBar = nativeAdBinding2.adStars;
            // The star rating view is shown only when the ad has a rating.
            CommonUtilsKt.setVisibleOrHide(ratingBar, nativeAd.getStarRating() != null, new NativeAdStarsBinder(nativeAdBinding2, nativeAd));
            TextView textView7 = nativeAdBinding2.adAdvertiser;
            CommonUtilsKt.setVisibleOrHide(textView7, nativeAd.getAdvertiser() != null, new NativeAdAdvertiserBinder(nativeAdBinding2, nativeAd));
            NativeAdView nativeAdView6 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView6, "root");
            nativeAdView6.setMediaView(nativeAdBinding2.mediaView);
            nativeAdBinding2.root.setNativeAd(nativeAd);
            NativeAdView nativeAdView7 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView7, "root");
            nativeAdView7.setCallToActionView(nativeAdBinding2.callToAction);
            NativeAdView nativeAdView8 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView8, "root");
            nativeAdView8.setIconView(nativeAdBinding2.adAppIcon);
            NativeAdView nativeAdView9 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView9, "root");
            nativeAdView9.setHeadlineView(nativeAdBinding2.adHeadline);
            NativeAdView nativeAdView10 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView10, "root");
            nativeAdView10.setStarRatingView(nativeAdBinding2.adStars);
            NativeAdView nativeAdView11 = nativeAdBinding2.root;
            Objects.requireNonNull(nativeAdView11, "root");
            nativeAdView11.setBodyView(nativeAdBinding2.body);
            // The same card is reused, so the medium layout replaces whatever was shown before.
            CardView cardView2 = adContainer;
            cardView2.removeAllViews();
            cardView2.addView(nativeAdBinding2.root);
            MediaContent mediaContent2 = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent2, "nativeAd.mediaContent");
            VideoController videoController2 = mediaContent2.getVideoController();
            if (videoController2.hasVideoContent()) {
                videoController2.setVideoLifecycleCallbacks(new MediumNativeVideoLifecycleCallback());
            }
        }
    }
}
