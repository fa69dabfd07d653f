/*
 * Passes WebView page-load progress (0 to 100) to the owning notice dialog's progress bar.
 */
package com.ralredex.update;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NoticeChromeClient extends WebChromeClient {
    final NoticeDialog owner;

    NoticeChromeClient(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        owner.progressBar.setProgress(progress);
    }
}
