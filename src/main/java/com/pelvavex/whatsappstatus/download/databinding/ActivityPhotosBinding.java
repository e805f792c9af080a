package com.pelvavex.whatsappstatus.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavex.whatsappstatus.download.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** Binding for activity_photos. */
public final class ActivityPhotosBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView back;
    public final ImageView delete;
    public final ImageView share;
    public final ViewPager2 pager;
    public final IndefinitePagerIndicator indicator;

    /**
     * Private, so instances come only from inflate, which supplies a FrameLayout root.
     */
    private ActivityPhotosBinding(FrameLayout root) {
        this.root = root;
        this.back = root.findViewById(R.id.back);
        this.delete = root.findViewById(R.id.delete);
        this.share = root.findViewById(R.id.share);
        this.pager = root.findViewById(R.id.pager);
        this.indicator = root.findViewById(R.id.indicator);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityPhotosBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the cast holds only while the layout's root element is a
        // FrameLayout.
        return new ActivityPhotosBinding((FrameLayout) inflater.inflate(R.layout.activity_photos, null, false));
    }
}
