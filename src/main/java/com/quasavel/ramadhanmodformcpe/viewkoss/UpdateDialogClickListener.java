package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.content.DialogInterface;

import com.google.android.material.shape.e;

import org.jetbrains.annotations.NotNull;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.google.android.play.core.appupdate.b appUpdateManager = activity.appUpdateManager;
        e.j(appUpdateManager);
        // Finishes an update that has already been downloaded.
        appUpdateManager.a();
    }

    public UpdateDialogClickListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
