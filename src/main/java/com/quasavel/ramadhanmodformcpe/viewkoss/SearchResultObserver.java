package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.quasavel.ramadhanmodformcpe.util.SingleEvent;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel;

import org.jetbrains.annotations.NotNull;

public final class SearchResultObserver implements Observer<SingleEvent<ResourceViewModel.ResourceState>> {
    public final SearchActivitykoss activity;

    @Override
    public void onChanged(SingleEvent<ResourceViewModel.ResourceState> value) {
        SingleEvent event = (SingleEvent) value;
        if (event != null) {
            Object content = event.consume();
            // Content that was already consumed comes back as null and is skipped, so each event
            // opens the detail screen at most once.
            if (content != null) {
                ResourceViewModel.ResourceState state = (ResourceViewModel.ResourceState) content;
                if (state instanceof ResourceViewModel.ResourceState.OpenCachedResourceState) {
                    Activity searchActivity = this.activity;
                    searchActivity.startActivity(DetailActivitykoss.createIntent(searchActivity,
                            ((ResourceViewModel.ResourceState.OpenCachedResourceState) state).resource));
                }
            }
        }

    }

    public SearchResultObserver(@NotNull SearchActivitykoss activity) {
        this.activity = activity;
    }
}
