package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import com.quasavel.ramadhanmodformcpe.model.AdModel;

import java.util.Objects;

/**
 * Holds only the ad configuration. The context is passed to requireNonNull and is not stored.
 */
public final class IronSourceAdsHelper {

    public AdModel adModel;

    public IronSourceAdsHelper(Context context) {
        Objects.requireNonNull(context, "context");
    }
}
