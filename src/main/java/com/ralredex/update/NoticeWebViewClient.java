/*
 * Keeps every link the notice page follows inside the same WebView: it loads the URL itself and
 * returns true, so the system does not hand the URL elsewhere.
 */
package com.ralredex.update;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoticeWebViewClient extends WebViewClient {
    final NoticeDialog owner;

    NoticeWebViewClient(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
