package com.pelvavex.whatsappstatus.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.whatsappstatus.download.R;

/** Binding for activity_start. */
public final class ActivityStartBinding implements ViewBinding {
    public final FrameLayout root;

    public ActivityStartBinding(FrameLayout root) {
        this.root = root;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // Inflated unattached with no parent; the layout's root must be a FrameLayout for the cast
        // to hold.
        return new ActivityStartBinding((FrameLayout) inflater.inflate(R.layout.activity_start, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
