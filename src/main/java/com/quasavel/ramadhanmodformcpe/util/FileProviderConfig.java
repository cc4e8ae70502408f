package com.quasavel.ramadhanmodformcpe.util;

import android.content.Context;

import com.google.android.material.shape.e;

/**
 * Config of fileprovider.
 */
public final class FileProviderConfig {

    public final Context context;
    public final String authority;

    public FileProviderConfig(Context context) {
        e.l(context, "context");
        this.context = context;
        // The authority is the package name plus ".provider", for example "a.b" becomes
        // "a.b.provider", and it has to match the provider authority the app declares.
        this.authority = context.getPackageName() + ".provider";
    }

}
