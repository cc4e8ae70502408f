package com.quasavel.ramadhanmodformcpe.util.download;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.material.shape.e;

import org.jetbrains.annotations.NotNull;

public final class DownloadWorker extends Worker {

    public DownloadWorker(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        e.l(context, "context");
        e.l(workerParams, "workerParams");
    }

    @NotNull
    @Override
    public ListenableWorker.a doWork() {
        return new ListenableWorker.a.a_2();
    }
}
