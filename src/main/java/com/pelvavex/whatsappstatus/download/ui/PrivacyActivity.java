package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.BaseActivity;

import com.pelvavex.whatsappstatus.download.R;

import databinding.ActivityPrivacyBinding;

import app.ui.events.ActivityClickListener;

import fd.d_2;

import rd.k_2;

/**
 * Shows the privacy page inside a WebView, with a back button.
 */
public final class PrivacyActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final d_2 binding$delegate;

    public PrivacyActivity() {
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends k_2 implements qd.a_2 {
            @Override
            public Object c() {
                View view = PrivacyActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_privacy, null, false);
                // As in the other screens, missingId tracks the lookup in progress so the
                // exception names the absent view.
                int missingId = R.id.back;
                ImageView back = (ImageView) b0.b_2.b(view, R.id.back);
                if (back != null) {
                    missingId = R.id.web_view;
                    WebView webView = (WebView) b0.b_2.b(view, R.id.web_view);
                    if (webView != null) {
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
        this.binding$delegate = r.a_2.b(new BindingInitializer());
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
        // JavaScript is switched on before the page is loaded, so the first load already runs with
        // it.
        settings.setJavaScriptEnabled(true);
        // The client must be set before loadUrl so that links tapped on the first page stay in
        // this WebView.
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
    }
}
