package com.pelvavex.whatsappstatus.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.whatsappstatus.download.R;

/** Binding for item_photo. */
public final class ItemPhotoBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView photo;
    public final ImageView video;
    public final ImageView videoPlay;

    private ItemPhotoBinding(FrameLayout root) {
        this.root = root;
        this.photo = root.findViewById(R.id.photo);
        this.video = root.findViewById(R.id.video);
        this.videoPlay = root.findViewById(R.id.video_play);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Pass false from a RecyclerView adapter: with true, inflate returns the parent itself, and
     * the cast and lookups would apply to the parent.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemPhotoBinding((FrameLayout) inflater.inflate(R.layout.item_photo, parent, attachToParent));
    }
}
