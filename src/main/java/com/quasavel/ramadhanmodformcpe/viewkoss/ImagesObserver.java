/*
 * Updates the detail screen whenever the observed Resource changes: it sets the toolbar title to
 * the resource name and replaces the pager adapter's images.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.ImagePagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ImagesObserver implements Observer<Resource> {
    public final DetailActivitykoss activity;

    @Override
    public void onChanged(Resource resource) {
        Toolbar toolbar = activity.getBinding().toolbar;
        toolbar.setTitle(resource.name);
        ImagePagerAdapter adapter = activity.getPagerAdapter();
        List<String> newImages = resource.images;
        List<String> images = adapter.images;
        // The adapter's own list is cleared and refilled rather than swapped, then
        // notifyDataSetChanged redraws every page; a null images list throws at addAll.
        images.clear();
        images.addAll(newImages);
        adapter.notifyDataSetChanged();
    }

    public ImagesObserver(@NotNull DetailActivitykoss activity) {
        this.activity = activity;
    }
}
