/*
 * Reacts to one-shot search events by opening the detail screen for the resource in an
 * OpenCachedResourceState.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import androidx.lifecycle.Observer;

import com.quasavel.ramadhanmodformcpe.util.SingleEvent;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel;

import org.jetbrains.annotations.NotNull;

public final class SearchResultObserver implements Observer<SingleEvent<ResourceViewModel.ResourceState>> {
    public final SearchActivitykoss activity;

    @Override
    public void onChanged(SingleEvent<ResourceViewModel.ResourceState> event) {
        if (event != null) {
            // consume returns the state only the first time, so a redelivered event, such as after
            // rotation, yields null and opens nothing; other state types are ignored.
            ResourceViewModel.ResourceState state = event.consume();
            if (state != null) {
                if (state instanceof ResourceViewModel.ResourceState.OpenCachedResourceState) {
                    activity.startActivity(DetailActivitykoss.createIntent(activity,
                            ((ResourceViewModel.ResourceState.OpenCachedResourceState) state).resource));
                }
            }
        }

    }

    public SearchResultObserver(@NotNull SearchActivitykoss activity) {
        this.activity = activity;
    }
}
