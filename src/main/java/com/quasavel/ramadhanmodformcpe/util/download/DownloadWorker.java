/*
 * A WorkManager worker whose doWork reports success at once without doing anything; the
 * constructor only checks its arguments for null after passing them to the base class.
 */
package com.quasavel.ramadhanmodformcpe.util.download;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class DownloadWorker extends Worker {

    public DownloadWorker(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(workerParams, "workerParams");
    }

    @NotNull
    @Override
    public ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
