/*
 * Inflates activity_main, whose root must be a LinearLayout, and looks up its toolbar, tab strip,
 * pager and banner container once, so the screen reaches them as fields. The root has no parent
 * until the caller attaches it.
 */
package com.quasavel.ramadhanmodformcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasavel.addonsjavaedition.R;

/**
 * View binding for activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar mainTb;
    public final TabLayout tabLayout;
    public final ViewPager vp;
    /**
     * Here this is a LinearLayout, while the detail screen's view with the same id is a CardView.
     * Each binding casts to the type its own layout declares, and a mismatch throws
     * ClassCastException.
     */
    public final LinearLayout bannerAdContainer;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        this.mainTb = root.findViewById(R.id.main_tb);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.vp = root.findViewById(R.id.vp);
        this.bannerAdContainer = root.findViewById(R.id.banner_ad_container);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
