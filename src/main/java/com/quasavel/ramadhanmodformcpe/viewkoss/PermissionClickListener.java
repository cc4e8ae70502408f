/*
 * Click handler on the detail screen that asks for WRITE_EXTERNAL_STORAGE through Dexter, with
 * StoragePermissionListener taking the result, and then hides the copy button.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.view.View;

import com.karumi.dexter.Dexter;

import org.jetbrains.annotations.NotNull;

public final class PermissionClickListener implements View.OnClickListener {

    public final DetailActivitykoss activity;

    public PermissionClickListener(@NotNull DetailActivitykoss activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // check() returns at once and the outcome arrives later in the listener, so the button is
        // hidden before the result is known.
        Dexter.withContext(activity)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener(activity))
                .check();
        // INVISIBLE, so the button still takes up its layout space.
        activity.getBinding().copy.setVisibility(View.INVISIBLE);
    }
}
