/*
 * Inflates activity_search, whose root must be a LinearLayout, and looks up its query field,
 * refresh layout and result list once. The root is inflated with no parent, so the caller must
 * attach it.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasavel.addonsjavaedition.R;

/**
 * View binding for activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etQuery;
    /**
     * Uses the same swr_item and rv_item ids as the tab fragment's layout. Ids are looked up only
     * inside this root, so the two layouts do not clash.
     */
    public final SwipeRefreshLayout swrItem;
    public final RecyclerView rvItem;

    private ActivitySearchBinding(LinearLayout root) {
        this.root = root;
        this.etQuery = root.findViewById(R.id.et_query);
        this.swrItem = root.findViewById(R.id.swr_item);
        this.rvItem = root.findViewById(R.id.rv_item);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchBinding((LinearLayout) inflater.inflate(R.layout.activity_search, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
