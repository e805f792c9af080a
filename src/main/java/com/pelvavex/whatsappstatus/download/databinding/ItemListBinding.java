package com.pelvavex.whatsappstatus.download.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_list. */
public final class ItemListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView circle;
    public final ImageView download;
    public final ImageView image;
    public final ImageView videoPlay;

    /**
     * Keeps the views passed in without checking them; getRoot is typed ConstraintLayout, so
     * callers need no cast.
     */
    public ItemListBinding(ConstraintLayout root, ImageView circle, ImageView download, ImageView image, ImageView videoPlay) {
        this.root = root;
        this.circle = circle;
        this.download = download;
        this.image = image;
        this.videoPlay = videoPlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
