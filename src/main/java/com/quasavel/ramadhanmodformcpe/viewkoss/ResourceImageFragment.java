package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quasavel.addonsjavaedition.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceImageFragment extends Fragment {
    public ImageView imageView;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must itself be an ImageView; the cast on the next lines fails on any
        // other root view.
        View rootView = inflater.inflate(R.layout.resource_image_item, null, false);
        ImageView image = (ImageView) rootView;
        this.imageView = image;
        return image;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        String url;
        // A missing arguments bundle or a missing "ARG_IMAGE" value falls back to an empty URL, so
        // the image load still runs.
        if (arguments == null || (url = arguments.getString("ARG_IMAGE")) == null) {
            url = "";
        }
        // Applies a transformation option to the request before it is loaded into the bound image
        // view.
        // The imageView set in onCreateView is used here; without it this method throws.
        Glide.with(this).load(url).centerCrop().into(imageView);
    }
}
