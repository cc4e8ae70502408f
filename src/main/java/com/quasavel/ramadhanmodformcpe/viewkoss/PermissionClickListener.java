package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;
import com.karumi.dexter.Dexter;
import com.quasavel.ramadhanmodformcpe.databinding.ActivityItemDetailBinding;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class PermissionClickListener implements View.OnClickListener {

    public final DetailActivitykoss activity;

    public PermissionClickListener(@NotNull DetailActivitykoss activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        DetailActivitykoss $this$askForPermission = this.activity;
        int defaultPosition = DetailActivitykoss.DEFAULT_POSITION;
        Objects.requireNonNull($this$askForPermission);
        // The permission check runs asynchronously; the copy button is hidden right away, without
        // waiting for the result.
        Dexter.withContext($this$askForPermission)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener($this$askForPermission))
                .check();
        ActivityItemDetailBinding binding = $this$askForPermission.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Button copyButton = binding.copy;
        Objects.requireNonNull(copyButton, "binding.copy");
        // Visibility 4 is INVISIBLE, so the button still takes up its layout space.
        copyButton.setVisibility(4);
    }
}
