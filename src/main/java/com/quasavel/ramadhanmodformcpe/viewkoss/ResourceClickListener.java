package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.view.View;

import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceSelectCoroutine;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ResourceClickListener implements View.OnClickListener {
    public final DetailActivitykoss.ResourceSelection holder;

    /**
     * The resource argument is not stored; onClick reads the resource from the holder at click
     * time instead.
     */
    public ResourceClickListener(@NotNull DetailActivitykoss.ResourceSelection holder, @NotNull Resource resource) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        DetailActivitykoss activity = holder.activity;
        int defaultPosition = DetailActivitykoss.DEFAULT_POSITION;
        ResourceViewModel viewModel = activity.getViewModel();
        DetailActivitykoss context = holder.activity;
        Resource resource = holder.resource;
        Objects.requireNonNull(viewModel);
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(resource, "resource");
        // The selection coroutine is launched in the view model's scope, so it is tied to the view
        // model rather than to the activity.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new ResourceSelectCoroutine(viewModel, resource, context));
    }
}
