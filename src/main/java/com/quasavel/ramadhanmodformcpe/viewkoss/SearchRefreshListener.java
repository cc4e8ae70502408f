/*
 * Pull-to-refresh handler for the search screen that asks the activity's view model to refresh;
 * the refresh spinner is not changed here.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchActivitykoss activity;

    @Override
    public final void onRefresh() {
        SearchActivitykoss.getViewModel(activity).refresh();
    }

    public SearchRefreshListener(@NotNull SearchActivitykoss activity) {
        this.activity = activity;
    }
}
