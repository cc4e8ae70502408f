package com.quasavel.ramadhanmodformcpe.viewkoss;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ImagePagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public final class ImagesObserver implements Observer<Resource> {
    public final DetailActivitykoss activity;

    @Override
    public void onChanged(Resource value) {
        Resource $this$run = (Resource) value;
        Toolbar toolbar = activity.binding.toolbar;
        Objects.requireNonNull(toolbar, "binding.toolbar");
        toolbar.setTitle($this$run.name);
        // The adapter's own list is cleared and refilled in place rather than replaced, so the
        // adapter keeps the same list instance.
        ImagePagerAdapter adapter = (ImagePagerAdapter) activity.getPagerAdapter();
        List<String> newImages = $this$run.images;
        Objects.requireNonNull(adapter);
        Objects.requireNonNull(newImages, "_images");
        List<String> images = adapter.images;
        Objects.requireNonNull(images, "$this$replaceWithNewData");
        Objects.requireNonNull(newImages, "newData");
        images.clear();
        images.addAll(newImages);
        // A full data-set refresh is sent because the list is replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    public ImagesObserver(@NotNull DetailActivitykoss activity) {
        this.activity = activity;
    }
}
