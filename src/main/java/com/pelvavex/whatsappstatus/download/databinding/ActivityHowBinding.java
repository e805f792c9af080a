package com.pelvavex.whatsappstatus.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_how. */
public final class ActivityHowBinding implements ViewBinding {
    /**
     * Holds views the caller has already found; nothing here looks them up, so each argument must
     * be the matching view of one inflated activity_how.
     */
    public final ConstraintLayout root;
    public final ImageView back;
    public final LinearLayout howDetails;
    public final TextView howThreeText;
    public final ImageView howTwoImg;
    public final TextView howTwoText;
    public final TextView title;

    public ActivityHowBinding(ConstraintLayout root, ImageView back, LinearLayout howDetails, TextView howThreeText,
            ImageView howTwoImg, TextView howTwoText, TextView title) {
        this.root = root;
        this.back = back;
        this.howDetails = howDetails;
        this.howThreeText = howThreeText;
        this.howTwoImg = howTwoImg;
        this.howTwoText = howTwoText;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
