/*
 * Button handler for the update dialog that tells the activity's AppUpdateManager to finish
 * installing the already downloaded update.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.getAppUpdateManager();
        // A null manager throws NullPointerException here rather than skipping the install.
        Objects.requireNonNull(appUpdateManager);
        appUpdateManager.completeUpdate();
    }

    public UpdateDialogClickListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
