package com.pelvavex.whatsappstatus.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavex.whatsappstatus.download.R;

/** Views of activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final ViewPager2 pager;
    public final View menu;
    public final AppCompatTextView image;
    public final AppCompatTextView video;
    public final AppCompatTextView download;
    public final View howDetails;
    public final View guide;
    public final View permission;
    public final View openApp;
    public final View how;
    public final View bg;
    public final View privacy;
    public final View edit;
    public final View settings;
    public final ImageView howTwoImg;
    public final TextView howTwoText;
    public final TextView howThreeText;
    public final View emptyView;
    public final View contentView;
    public final TextView noStatusText;
    public final View progressView;

    /**
     * Each view is looked up by id under root once, here. findViewById gives null for an id the
     * layout lacks, so any field can be null and nothing checks it.
     */
    public ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        pager = root.findViewById(R.id.pager);
        menu = root.findViewById(R.id.menu);
        image = root.findViewById(R.id.image);
        video = root.findViewById(R.id.video);
        download = root.findViewById(R.id.download);
        howDetails = root.findViewById(R.id.how_details);
        guide = root.findViewById(R.id.guide);
        permission = root.findViewById(R.id.permission);
        openApp = root.findViewById(R.id.open_app);
        how = root.findViewById(R.id.how);
        bg = root.findViewById(R.id.bg);
        privacy = root.findViewById(R.id.privacy);
        edit = root.findViewById(R.id.edit);
        settings = root.findViewById(R.id.settings);
        howTwoImg = root.findViewById(R.id.how_two_img);
        howTwoText = root.findViewById(R.id.how_two_text);
        howThreeText = root.findViewById(R.id.how_three_text);
        emptyView = root.findViewById(R.id.empty_view);
        contentView = root.findViewById(R.id.content_view);
        noStatusText = root.findViewById(R.id.no_status_text);
        progressView = root.findViewById(R.id.progress_view);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set the root as content.
        // The cast needs the layout's root to be a DrawerLayout, or it throws ClassCastException.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
