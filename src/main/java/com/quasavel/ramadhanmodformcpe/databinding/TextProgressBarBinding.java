/*
 * Holds the data binding for a layout whose root is a LinearLayoutCompat with one TextView. The
 * public constructor maps the root's views once into a two-slot array, and the private constructor
 * takes the TextView from slot 1 and the root from slot 0. The private constructor then tags the
 * root with this binding, marks it dirty and requests a rebind. executeBindings only clears the
 * dirty flags, because no variables or observed fields are bound.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.quasavel.addonsjavaedition.R;

public class TextProgressBarBinding extends ViewDataBindingBase {
    /**
     * Maps the TextView's id to slot 1 of the bindings array; slot 0 is always the root, which is
     * why the array size passed below is 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so the binding reads as pending until the constructor sets 1
     * and executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_progress_bar, 1);
    }

    public TextProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the length of the array that mapBindings fills: root plus one id'd view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private TextProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // The flags are read and written only under this object's monitor, so hasPendingBindings
        // sees the latest value from any thread.
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Marks all pending bindings as executed
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set at
            // construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout observes no fields
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
