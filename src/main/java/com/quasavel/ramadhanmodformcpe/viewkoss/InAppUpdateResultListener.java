package com.quasavel.ramadhanmodformcpe.viewkoss;

import org.jetbrains.annotations.NotNull;

public final class InAppUpdateResultListener<ResultT> implements com.google.android.play.core.tasks.c {
    public final MainActivity activity;

    @Override
    public void onSuccess(Object it) {
        // Install status 11 prompts the dialog; every other status is ignored.
        if (((com.google.android.play.core.appupdate.a) it).b == 11) {
            MainActivity.showUpdateDialog(activity);
        }

    }

    public InAppUpdateResultListener(@NotNull MainActivity activity) {
        this.activity = activity;
    }
}
