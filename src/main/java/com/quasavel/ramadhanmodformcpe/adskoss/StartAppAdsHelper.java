package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import com.google.android.material.shape.e;

/**
 * Keeps the context after passing it to e.l.
 */
public final class StartAppAdsHelper {

    public final Context context;

    public StartAppAdsHelper(Context context) {
        e.l(context, "context");
        this.context = context;
    }
}
