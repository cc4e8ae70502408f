package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.content.IntentSender;

import com.google.android.material.shape.e;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class AppUpdateSuccessListener<ResultT> implements com.google.android.play.core.tasks.c {

    public final MainActivity activity;

    @Override
    public void onSuccess(Object result) {
        com.google.android.play.core.appupdate.a updateInfo = (com.google.android.play.core.appupdate.a) result;
        // Only proceeds when availability code 2 holds and immediate update type 1 is allowed.
        if (updateInfo.a == 2 && updateInfo.a(com.google.android.play.core.appupdate.c.c(1)) != null) {
            MainActivity mainActivity = activity;
            int defaultCode = MainActivity.DEFAULT_CODE;
            Objects.requireNonNull(mainActivity);
            try {
                com.google.android.play.core.appupdate.b manager = mainActivity.appUpdateManager;
                if (manager != null) {
                    manager.d(updateInfo, 1, mainActivity, mainActivity.requestCode);
                }

                com.google.android.play.core.appupdate.b appUpdateManager = mainActivity.appUpdateManager;
                e.j(appUpdateManager);
                // After requesting the flow, the update info is fetched again so a
                // downloaded-state dialog can be shown.
                com.google.android.play.core.tasks.m updateTask = appUpdateManager.b();
                InAppUpdateResultListener onSuccessListener = new InAppUpdateResultListener<>(mainActivity);
                Objects.requireNonNull(updateTask);
                updateTask.b(com.google.android.play.core.tasks.e.a, onSuccessListener);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

    }

    public AppUpdateSuccessListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
