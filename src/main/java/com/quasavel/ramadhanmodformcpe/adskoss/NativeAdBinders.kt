/*
 * Each class captures a binding, a loaded NativeAd and a container, and implements Kotlin's () ->
 * Unit. An instance can therefore be stored or passed as a plain function and run later with ().
 * Small binders write into NativeAdBinding views and Medium binders into NativeAdMediumBinding
 * views. Running a binder twice just writes the same value again.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding

// Each binder copies one optional asset of the native ad into its view of the small or medium
// layout. NativeAdLoadedListener runs a binder only when the ad has that asset.

class SmallNativeBodyBinder(val binding: NativeAdBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    /**
     * The text is set as is; a null body shows an empty view.
     */
    override fun invoke() {
        binding.body.text = nativeAd.body
    }
}

class SmallNativeCallToActionBinder(val binding: NativeAdBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        // The call-to-action text goes on the layout's Button, which the ad network expects the
        // user to tap.
        binding.callToAction.text = nativeAd.callToAction
    }
}

class SmallNativeIconBinder(val binding: NativeAdBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        // icon is nullable, so the safe call passes null to setImageDrawable, which clears the
        // image instead of throwing.
        binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
    }
}

class SmallNativeAdvertiserBinder(val binding: NativeAdBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        binding.adAdvertiser.text = nativeAd.advertiser
    }
}

class MediumNativeBodyBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        binding.body.text = nativeAd.body
    }
}

class MediumNativeCallToActionBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        binding.callToAction.text = nativeAd.callToAction
    }
}

class MediumNativeIconBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
    }
}

class MediumNativePriceBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd, val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        // The price string is shown exactly as the ad supplies it, with no formatting.
        binding.adPrice.text = nativeAd.price
    }
}
