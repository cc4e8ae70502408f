package com.quasavel.ramadhanmodformcpe.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.Objects;

public final class DownloadDirectory {

    public final Context context;
    public final Uri fileUri;

    public DownloadDirectory(Context context) {
        Objects.requireNonNull(context, "context");
        this.context = context;
        // The URI comes from the external cache directory, so the files there can be cleared by
        // the system.
        this.fileUri = Uri.fromFile(context.getExternalCacheDir());
    }

    /**
     * Enqueues url into dirName/fileName under this directory, or under the public Downloads folder
     * for an out file (one the game can't take, which the user opens from there), and returns the
     * DownloadManager id.
     */
    public long downloadFile(String url, String fileName, String dirName, boolean isOutFile) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (isOutFile) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dirName + "/" + fileName);
        } else {
            request.setDestinationUri(fileUri.buildUpon().appendPath(dirName).appendPath(fileName).build());
        }
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

}
