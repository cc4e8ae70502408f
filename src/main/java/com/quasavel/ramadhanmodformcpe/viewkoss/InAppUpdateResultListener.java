package com.quasavel.ramadhanmodformcpe.viewkoss;

import org.jetbrains.annotations.NotNull;

public final class InAppUpdateResultListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo it) {
        // Install status 11 prompts the dialog; every other status is ignored.
        if (((com.google.android.play.core.appupdate.AppUpdateInfo) it).installStatus() == 11) {
            MainActivity.showUpdateDialog(activity);
        }

    }

    public InAppUpdateResultListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
