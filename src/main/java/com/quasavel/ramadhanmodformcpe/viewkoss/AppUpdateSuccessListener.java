/*
 * Handles the Play in-app update check for MainActivity: when an update is available and IMMEDIATE
 * is allowed, it starts the update flow with the activity's request code. It then asks for the
 * update info again and hands it to InAppUpdateResultListener, which shows the update dialog once
 * the status is DOWNLOADED. Both steps use the activity's AppUpdateManager.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // Only proceeds when an update is available and an immediate update is allowed.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppUpdateManager manager = activity.getAppUpdateManager();
                if (manager != null) {
                    // startUpdateFlowForResult may throw IntentSender.SendIntentException; it is
                    // caught and printed below, which also skips the follow-up info request.
                    manager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, activity.getRequestCode());
                }

                AppUpdateManager appUpdateManager = activity.getAppUpdateManager();
                Objects.requireNonNull(appUpdateManager);
                Task<AppUpdateInfo> updateTask = appUpdateManager.getAppUpdateInfo();
                InAppUpdateResultListener onSuccessListener = new InAppUpdateResultListener(activity);
                // The listener runs on the main thread executor, so it may show UI.
                updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

    }

    public AppUpdateSuccessListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
