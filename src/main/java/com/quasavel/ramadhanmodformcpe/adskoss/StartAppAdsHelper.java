package com.quasavel.ramadhanmodformcpe.adskoss;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the context after passing it to checkNotNullParameter.
 */
public final class StartAppAdsHelper {

    public final Context context;

    public StartAppAdsHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
