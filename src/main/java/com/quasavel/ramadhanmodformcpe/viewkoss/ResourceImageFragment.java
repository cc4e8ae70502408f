package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.quasavel.addonsjavaedition.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class ResourceImageFragment extends Fragment {
    public ImageView binding;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(inflater, "inflater");
        // The layout root must itself be an ImageView; the cast on the next lines fails on any
        // other root view.
        View rootView = inflater.inflate(R.layout.resource_image_item, (ViewGroup) null, false);
        Objects.requireNonNull(rootView, "rootView");
        ImageView image = (ImageView) rootView;
        this.binding = image;
        return (ImageView) image;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        String url;
        // A missing arguments bundle or a missing "ARG_IMAGE" value falls back to an empty URL, so
        // the image load still runs.
        if (arguments == null || (url = arguments.getString("ARG_IMAGE")) == null) {
            url = "";
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        Objects.requireNonNull(requestManager);
        com.bumptech.glide.RequestBuilder<Drawable> requestOptions = requestManager.load(url);
        Objects.requireNonNull(requestOptions);
        // Applies a transformation option to the request before it is loaded into the bound image
        // view.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestOptions.centerCrop();
        ImageView currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding set in onCreateView is used here; without it this method throws.
        requestBuilder.into(currentBinding);
    }
}
