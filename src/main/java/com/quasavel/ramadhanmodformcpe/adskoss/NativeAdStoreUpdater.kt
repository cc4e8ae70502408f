/*
 * Each time it is invoked, copies the Google native ad's store value into the adStore text of a
 * medium native ad binding.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding

class NativeAdStoreUpdater(
    private val binding : NativeAdMediumBinding,
    private val nativeAd : NativeAd,
    private val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        with(binding) {
            adStore.text = nativeAd.store
        }
    }
}
