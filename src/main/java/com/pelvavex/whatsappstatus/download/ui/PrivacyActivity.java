/*
 * Shows a fixed web page inside a WebView, with a back button above it. The binding is inflated
 * lazily on first access and fails with a NullPointerException naming the first missing required
 * view. setupViews wires the back button, enables JavaScript, installs a client that keeps
 * navigation in this WebView, and then loads the page.
 */
package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseActivity;

import com.pelvavex.whatsappstatus.download.R;

import com.pelvavex.whatsappstatus.download.databinding.ActivityPrivacyBinding;

import app.ui.events.ActivityClickListener;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding$delegate;

    public PrivacyActivity() {
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = PrivacyActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_privacy, null, false);
                // As each lookup succeeds, the next ID is recorded first, so a failure reports
                // exactly the view that was absent.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        // Both required views were found, and the root must be a ConstraintLayout
                        // for this cast to hold.
                        return new ActivityPrivacyBinding((ConstraintLayout) view, back, webView);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public ActivityPrivacyBinding getBinding() {
        return (ActivityPrivacyBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getNavigationBarColor() {
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        return -1;
    }

    @Override
    public int getNavigationBarDividerColor() {
        return Color.parseColor("#F6F7FB");
    }

    @Override
    public void setupViews() {
        getBinding().back.setOnClickListener(new ActivityClickListener(this));
        WebView webView = getBinding().webView;
        WebSettings settings = webView.getSettings();
        // JavaScript stays off in a WebView unless it is enabled, so pages that need scripts
        // depend on this line.
        settings.setJavaScriptEnabled(true);
        // The client is set before loadUrl, so link taps on the first page already go through
        // PrivacyWebViewClient.
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
    }
}
