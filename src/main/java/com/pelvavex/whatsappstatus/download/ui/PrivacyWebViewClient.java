/*
 * Sends link navigation requested by a page back into the same WebView that raised it.
 */
package com.pelvavex.whatsappstatus.download.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

// Keeps every navigation inside the same WebView.
public final class PrivacyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Loading the request's URL here and returning true marks the navigation as handled by
        // this override.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
