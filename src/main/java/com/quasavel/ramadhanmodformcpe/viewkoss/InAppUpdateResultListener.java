/*
 * Receives refreshed in-app update info and asks MainActivity to show its update dialog once the
 * update has been downloaded, so the user can choose to finish the install.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

import org.jetbrains.annotations.NotNull;

public final class InAppUpdateResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // Only a downloaded update prompts the dialog; every other status is ignored.
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivity.showUpdateDialog(activity);
        }

    }

    public InAppUpdateResultListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
