/*
 * Holds the inflated fragment_item_tab layout, whose root must be a LinearLayout, and looks up its
 * refresh layout, list and append progress bar once, so callers reach them as fields. inflate is
 * the only way to build one.
 */
package com.quasavel.addonsjavaedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasavel.addonsjavaedition.R;

/**
 * View binding for fragment_item_tab.
 */
public final class FragmentItemTabBinding implements ViewBinding {
    public final LinearLayout root;
    public final SwipeRefreshLayout swrItem;
    public final RecyclerView rvItem;
    public final ProgressBar pbAppend;

    private FragmentItemTabBinding(LinearLayout root) {
        this.root = root;
        this.swrItem = root.findViewById(R.id.swr_item);
        this.rvItem = root.findViewById(R.id.rv_item);
        this.pbAppend = root.findViewById(R.id.pb_append);
    }

    public static FragmentItemTabBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the root. A root that
        // is not a LinearLayout throws ClassCastException here, and an id missing from the layout
        // leaves its field null.
        return new FragmentItemTabBinding((LinearLayout) inflater.inflate(R.layout.fragment_item_tab, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
