/*
 * When invoked as a no-argument function, it sets the medium layout's star view rating from the
 * native ad's star rating, converted to Float.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import com.google.android.gms.ads.nativead.NativeAd
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding

class NativeAdStarsBinder(val binding: NativeAdMediumBinding, val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        binding.adStars.apply {
            rating = nativeAd.starRating!!.toFloat()
        }
    }
}
