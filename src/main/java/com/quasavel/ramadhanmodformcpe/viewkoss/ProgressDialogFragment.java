/*
 * A progress dialog inflated from its binding layout that the user cannot dismiss with back or an
 * outside touch, so the code that shows it must also dismiss it.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quasavel.ramadhanmodformcpe.databinding.ProgressDialogLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that shows progress dialog.
 */
public final class ProgressDialogFragment extends DialogFragment {

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ProgressDialogLayoutBinding.inflate(inflater).getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once the view exists; setCancelable(false) blocks cancellation through back and
        // outside touches.
        setCancelable(false);
    }
}
