/*
 * Inflates activity_item_detail with a LinearLayout root and looks up the toolbar, the image
 * pager, both buttons and the banner ad container once. viewModel and lifecycleOwner are plain
 * mutable fields that this class never sets or reads.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quasavel.addonsjavaedition.R;
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel;

/**
 * Binding for activity_item_detail; it holds the screen's view model and lifecycle owner.
 */
public final class ActivityItemDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ViewPager itemImage;
    public final Button copy;
    public final Button btnOpen;
    public final CardView bannerAdContainer;
    /**
     * Null after inflate; it must be assigned before any code reads it.
     */
    public ResourceViewModel viewModel;
    public LifecycleOwner lifecycleOwner;

    private ActivityItemDetailBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.itemImage = root.findViewById(R.id.item_image);
        this.copy = root.findViewById(R.id.copy);
        this.btnOpen = root.findViewById(R.id.btn_open);
        this.bannerAdContainer = root.findViewById(R.id.banner_ad_container);
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller attaches the root. A missing id
        // leaves its field null instead of failing here.
        return new ActivityItemDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_item_detail, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
