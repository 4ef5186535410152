/*
 * Loads URLs into a WebView held through the inherited weak reference, skipping the load once the
 * view is gone; loadEncodedUrl first passes the URL through UrlEncoder.
 */
package com.web.loader;

import android.webkit.WebView;

import com.library.sdk.core.internal.util.UrlEncoder;

public final class WebViewLoader extends WeakHolder<WebView>{

    public WebViewLoader(WebView webView) {
        super(webView);
    }

    public final void loadEncodedUrl(String url) {
        loadUrl(UrlEncoder.encode(url));
    }

    public final void loadUrl(String url) {
        final WebView webView = reference.get();

        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
