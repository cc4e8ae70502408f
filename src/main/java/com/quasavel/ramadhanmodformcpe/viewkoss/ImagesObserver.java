package com.quasavel.ramadhanmodformcpe.viewkoss;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.y;

import com.google.android.material.shape.e;
import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ImagePagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public final class ImagesObserver<T> implements y {
    public final DetailActivitykoss activity;

    @Override
    public void d(Object value) {
        Resource $this$run = (Resource) value;
        Toolbar toolbar = DetailActivitykoss.getBinding(activity).tb;
        e.k(toolbar, "binding.tb");
        toolbar.setTitle($this$run.name);
        // The adapter's own list is cleared and refilled in place rather than replaced, so the
        // adapter keeps the same list instance.
        ImagePagerAdapter adapter = (ImagePagerAdapter) activity.pagerAdapter.getValue();
        List<String> newImages = $this$run.images;
        Objects.requireNonNull(adapter);
        e.l(newImages, "_images");
        List<String> images = adapter.images;
        e.l(images, "$this$replaceWithNewData");
        e.l(newImages, "newData");
        images.clear();
        images.addAll(newImages);
        // A full data-set refresh is sent because the list is replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    public ImagesObserver(@NotNull DetailActivitykoss activity) {
        this.activity = activity;
    }
}
