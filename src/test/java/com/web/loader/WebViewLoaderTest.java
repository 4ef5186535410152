/*
 * Robolectric test of WebViewLoader. It checks that plain URLs are loaded unchanged and that
 * encoded loading percent-encodes only what needs it. It also checks that nothing is loaded once
 * the weakly held view has been cleared.
 */
package com.web.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewLoaderTest {

    @Test
    public void loadsPlainAndEncodedUrlsAndSkipsOnceTheViewIsGone() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewLoader loader = new WebViewLoader(webView);
        loader.loadUrl("https://example.com/a?b=c#d");
        assertEquals("https://example.com/a?b=c#d", shadowOf(webView).getLastLoadedUrl());
        loader.loadEncodedUrl("https://example.com/caf\u00e9 menu?q=a%2Fb#top");
        // "é" becomes its UTF-8 bytes %C3%A9, the space becomes %20, and the existing %2F, the
        // query and the fragment are kept.
        assertEquals("https://example.com/caf%C3%A9%20menu?q=a%2Fb#top", shadowOf(webView).getLastLoadedUrl());

        WebView gone = new WebView(RuntimeEnvironment.getApplication());
        WebViewLoader stale = new WebViewLoader(gone);
        // Clearing the weak reference acts as if the view had been collected, so the next load
        // does nothing.
        stale.reference.clear();
        stale.loadUrl("https://example.com/");
        assertNull(shadowOf(gone).getLastLoadedUrl());
    }
}
