package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.content.IntentSender;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class AppUpdateSuccessListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {

    public final MainActivity activity;

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo result) {
        com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        // Only proceeds when availability code 2 holds and immediate update type 1 is allowed.
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) {
            MainActivity mainActivity = activity;
            int defaultCode = MainActivity.DEFAULT_CODE;
            Objects.requireNonNull(mainActivity);
            try {
                com.google.android.play.core.appupdate.AppUpdateManager manager = mainActivity.getAppUpdateManager();
                if (manager != null) {
                    manager.startUpdateFlowForResult(updateInfo, 1, mainActivity, mainActivity.getRequestCode());
                }

                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = mainActivity.getAppUpdateManager();
                Objects.requireNonNull(appUpdateManager);
                // After requesting the flow, the update info is fetched again so a
                // downloaded-state dialog can be shown.
                com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> updateTask = appUpdateManager.getAppUpdateInfo();
                InAppUpdateResultListener onSuccessListener = new InAppUpdateResultListener<>(mainActivity);
                Objects.requireNonNull(updateTask);
                updateTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, onSuccessListener);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

    }

    public AppUpdateSuccessListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
