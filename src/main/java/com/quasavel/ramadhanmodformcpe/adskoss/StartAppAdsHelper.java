package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import java.util.Objects;

/**
 * Keeps the context after passing it to requireNonNull.
 */
public final class StartAppAdsHelper {

    public final Context context;

    public StartAppAdsHelper(Context context) {
        Objects.requireNonNull(context, "context");
        this.context = context;
    }
}
