package com.pelvavex.whatsappstatus.download.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_privacy. */
public final class ActivityPrivacyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final WebView webView;

    /**
     * Takes views the caller has already found; nothing is looked up or checked here.
     */
    public ActivityPrivacyBinding(ConstraintLayout root, ImageView back, WebView webView) {
        this.root = root;
        this.back = back;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
