package com.pelvavex.whatsappstatus.download.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_list. */
public final class FragmentListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView how;
    public final RecyclerView list;
    public final TextView noContent;

    /**
     * Stores the given views as they are; getRoot returns ConstraintLayout, so callers need no
     * cast.
     */
    public FragmentListBinding(ConstraintLayout root, TextView how, RecyclerView list, TextView noContent) {
        this.root = root;
        this.how = how;
        this.list = list;
        this.noContent = noContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
