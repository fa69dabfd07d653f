/*
 * Turns a download started inside the notice WebView into an ACTION_VIEW intent for its URL,
 * ignoring user agent, disposition, type and length. UpdateNoticeTest expects that intent with the
 * URL as its data.
 */
package com.ralredex.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link in the notice page to whatever app handles ACTION_VIEW.
 */
class NoticeDownloadListener implements DownloadListener {
    final NoticeDialog owner;
    private final Context context;

    NoticeDownloadListener(NoticeDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Covers a URL no app can handle; the notice stays up either way.
            e.printStackTrace();
        }
    }
}
