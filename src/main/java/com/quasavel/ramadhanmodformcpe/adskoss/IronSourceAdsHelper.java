package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import com.google.android.material.shape.e;
import com.quasavel.ramadhanmodformcpe.model.AdModel;

/**
 * Holds only the ad configuration. The context is passed to e.l and is not stored.
 */
public final class IronSourceAdsHelper {

    public AdModel adModel;

    public IronSourceAdsHelper(Context context) {
        e.l(context, "context");
    }
}
