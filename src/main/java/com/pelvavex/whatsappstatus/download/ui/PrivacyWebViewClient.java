package com.pelvavex.whatsappstatus.download.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rd.j_2;

// Keeps every navigation inside the same WebView.
public final class PrivacyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        j_2.e(view, "view");
        j_2.e(request, "request");
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
