package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import com.quasavel.ramadhanmodformcpe.model.AdModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the ad configuration. The context is passed to checkNotNullParameter and is not stored.
 */
public final class IronSourceAdsHelper {

    public AdModel adModel;

    public IronSourceAdsHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
