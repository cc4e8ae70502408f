/*
 * When invoked as a no-argument function, it copies the native ad's advertiser text into the
 * medium layout's advertiser view.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import com.google.android.gms.ads.nativead.NativeAd
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding

class NativeAdAdvertiserBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        binding.adAdvertiser.apply {
            text = nativeAd.advertiser
        }
    }
}
