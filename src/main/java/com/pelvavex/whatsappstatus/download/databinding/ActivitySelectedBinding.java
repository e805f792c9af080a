package com.pelvavex.whatsappstatus.download.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.whatsappstatus.download.R;

/** Views of activity_selected. */
public final class ActivitySelectedBinding implements ViewBinding {
    public final DrawerLayout root;
    public final RecyclerView list;
    public final View download;
    public final View delete;
    public final View cancel;
    public final View share;
    public final View settings;
    public final View menu;
    public final View how;
    public final View contact;
    public final View privacy;

    /**
     * Finds each view under root by id once; an id missing from the layout leaves its field null.
     */
    public ActivitySelectedBinding(DrawerLayout root) {
        this.root = root;
        list = root.findViewById(R.id.list);
        download = root.findViewById(R.id.download);
        delete = root.findViewById(R.id.delete);
        cancel = root.findViewById(R.id.cancel);
        share = root.findViewById(R.id.share);
        settings = root.findViewById(R.id.settings);
        menu = root.findViewById(R.id.menu);
        how = root.findViewById(R.id.how);
        contact = root.findViewById(R.id.contact);
        privacy = root.findViewById(R.id.privacy);
    }

    /**
     * The view must be the root of activity_selected; a root of any other type fails the
     * DrawerLayout cast with ClassCastException.
     */
    public static ActivitySelectedBinding bind(View view) {
        return new ActivitySelectedBinding((DrawerLayout) view);
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
