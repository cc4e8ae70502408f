package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n;

import com.google.android.material.shape.e;
import com.quasavel.addonsjavaedition.R;
import com.quasavel.ramadhanmodformcpe.databinding.ProgressDialogLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that shows progress dialog.
 */
public final class ProgressDialogFragment extends n {

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        e.l(inflater, "inflater");
        int bindingFlag = ProgressDialogLayoutBinding.r;
        androidx.databinding.d defaultComponent = androidx.databinding.f.a;
        // The layout is inflated with no parent and no attach, and only its root view is returned.
        ViewDataBinding progressDialogLayoutBinding = (ProgressDialogLayoutBinding) ViewDataBinding.f(inflater,
                R.layout.progress_dialog_layout, null, false, null);
        e.k(progressDialogLayoutBinding, "ProgressDialogLayoutBinding.inflate(inflater)");
        return progressDialogLayoutBinding.e_3;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        e.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches cannot dismiss this dialog; it has to be closed from
        // code.
        setCancelable(false);
    }
}
