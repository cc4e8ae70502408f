/*
 * Binds the medium native ad layout: a NativeAdView root with a MediaView, plus headline, body,
 * call-to-action, icon, price, store, rating and advertiser views. It is built the same way as the
 * small layout. inflate hands the root to bind, which casts it and looks up every child once.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.addonsjavaedition.R;

/**
 * View binding for native_ad_medium, the medium native ad layout.
 */
public final class NativeAdMediumBinding implements ViewBinding {
    public final NativeAdView root;
    /**
     * The MediaView, which the small layout lacks, gives the ad's main image or video its own
     * view.
     */
    public final MediaView mediaView;
    public final TextView adHeadline;
    public final TextView body;
    public final Button callToAction;
    public final ImageView adAppIcon;
    public final TextView adPrice;
    public final TextView adStore;
    public final RatingBar adStars;
    public final TextView adAdvertiser;

    private NativeAdMediumBinding(NativeAdView root) {
        this.root = root;
        this.mediaView = root.findViewById(R.id.media_view);
        this.adHeadline = root.findViewById(R.id.ad_headline);
        this.body = root.findViewById(R.id.body);
        this.callToAction = root.findViewById(R.id.call_to_action);
        this.adAppIcon = root.findViewById(R.id.ad_app_icon);
        this.adPrice = root.findViewById(R.id.ad_price);
        this.adStore = root.findViewById(R.id.ad_store);
        this.adStars = root.findViewById(R.id.ad_stars);
        this.adAdvertiser = root.findViewById(R.id.ad_advertiser);
    }

    public static NativeAdMediumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdMediumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. The root is added afterwards
        // when attachToParent is true, so the result is always this layout's root.
        View root = inflater.inflate(R.layout.native_ad_medium, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdMediumBinding bind(View rootView) {
        // A root that is not a NativeAdView fails with ClassCastException. A child id missing from
        // the layout leaves that field null.
        return new NativeAdMediumBinding((NativeAdView) rootView);
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
