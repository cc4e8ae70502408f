/*
 * Click handler that launches ResourceSelectCoroutine in the ResourceViewModel's scope, passing it
 * the view model, the holder's resource and the detail activity.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceSelectCoroutine;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResourceClickListener implements View.OnClickListener {
    public final DetailActivitykoss.ResourceSelection holder;

    public ResourceClickListener(@NotNull DetailActivitykoss.ResourceSelection holder, @NotNull Resource resource) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DetailActivitykoss activity = holder.activity;
        ResourceViewModel viewModel = activity.getViewModel();
        // viewModelScope ties the coroutine to the view model's lifetime, so it is cancelled when
        // the view model is cleared, not when the activity is recreated; the resource is read from
        // the holder at click time.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ResourceSelectCoroutine(viewModel, holder.resource, activity));
    }
}
