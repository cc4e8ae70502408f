package com.quasavel.ramadhanmodformcpe.util.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.material.shape.e;

public final class DownloadDirectory {

    public final Context context;
    public final Uri fileUri;

    public DownloadDirectory(Context context) {
        e.l(context, "context");
        this.context = context;
        // The URI comes from the external cache directory, so the files there can be cleared by
        // the system.
        this.fileUri = Uri.fromFile(context.getExternalCacheDir());
    }

}
