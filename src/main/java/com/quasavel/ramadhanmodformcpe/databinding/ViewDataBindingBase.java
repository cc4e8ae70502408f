/*
 * Abstract data binding base that keeps the text view handed in by its subclass. It passes the
 * component, the root and the local field count up to ViewDataBinding.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the text progress bar binding: holds its one text view.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final TextView textProgressBar;

    protected ViewDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textProgressBar) {
        super(bindingComponent, root, localFieldCount);
        this.textProgressBar = textProgressBar;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. No dirty flags are kept here, so what a rebind does is up to
        // the subclass's executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no layout variables. Returning false tells the data binding library that the
        // variable was not set.
        return false;
    }
}
