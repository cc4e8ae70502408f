/*
 * Binds the small native ad layout, whose root is a NativeAdView, to its headline, body, button,
 * icon and advertiser views. Both inflate overloads go through bind, which casts the root and
 * looks each child up once. Unlike the medium layout, this one has no media view.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.addonsjavaedition.R;

/**
 * View binding for native_ad, the small native ad layout.
 */
public final class NativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    public final TextView adHeadline;
    public final TextView body;
    public final Button callToAction;
    public final ImageView adAppIcon;
    public final TextView adAdvertiser;

    private NativeAdBinding(NativeAdView root) {
        this.root = root;
        this.adHeadline = root.findViewById(R.id.ad_headline);
        this.body = root.findViewById(R.id.body);
        this.callToAction = root.findViewById(R.id.call_to_action);
        this.adAppIcon = root.findViewById(R.id.ad_app_icon);
        this.adAdvertiser = root.findViewById(R.id.ad_advertiser);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout root rather than parent, while a
        // non-null parent still supplies its layout params. The root is then added by hand when
        // requested.
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException. The
            // one-argument inflate passes false to avoid this.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdBinding bind(View rootView) {
        // Throws ClassCastException when rootView is not a NativeAdView.
        return new NativeAdBinding((NativeAdView) rootView);
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
