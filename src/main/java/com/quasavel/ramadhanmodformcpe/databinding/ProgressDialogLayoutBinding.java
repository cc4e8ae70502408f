/*
 * Inflates progress_dialog_layout with no parent and keeps only its root. The root may be any View
 * type, since no child is looked up.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quasavel.addonsjavaedition.R;

/**
 * View binding for progress_dialog_layout.
 */
public final class ProgressDialogLayoutBinding implements ViewBinding {
    public final View root;

    private ProgressDialogLayoutBinding(View root) {
        this.root = root;
    }

    public static ProgressDialogLayoutBinding inflate(LayoutInflater inflater) {
        return new ProgressDialogLayoutBinding(inflater.inflate(R.layout.progress_dialog_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
