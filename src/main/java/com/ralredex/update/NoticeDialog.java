/*
 * Shows a non-cancelable, centered dialog that loads a notice page into a WebView. Layout and view
 * ids are found by name through ResourceIds. The helpers all point back at the dialog:
 * NoticeChromeClient drives progressBar, NoticeWebViewClient keeps link navigation inside the
 * view, NoticeDownloadListener takes downloads, and CloseNoticeListener decides whether closing
 * ends the game.
 */
package com.ralredex.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class NoticeDialog extends Dialog {
    ProgressBar progressBar;
    private WebViewClient webViewClient = new NoticeWebViewClient(this);
    private WebChromeClient webChromeClient = new NoticeChromeClient(this);

    /**
     * theme is a style resource id; the four-argument constructor passes the one named
     * super9665KWDlg.
     */
    public NoticeDialog(Context context, int theme) {
        super(context, theme);
    }

    public NoticeDialog(Context context, boolean showExitBtn, String url, UpdateCallback listener) {
        this(context, ResourceIds.getStyleId("super9665KWDlg"));
        this.setupViews(context, showExitBtn, url, listener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews(Context context, boolean showExitBtn, String url, UpdateCallback listener) {
        // Back presses and outside touches cannot dismiss it, which leaves the close button to do
        // so.
        this.setCancelable(false);

        Window window = this.getWindow();
        window.setContentView(ResourceIds.getLayoutId("skws_notice"));

        int orientation = context.getResources().getConfiguration().orientation;
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);

        int screenWidth = point.x;
        int screenHeight = point.y;
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is a square sized from one screen side minus 40 px: the height in landscape,
        // the width in portrait. For example, a 1920x1080 landscape screen gives a 1040x1040
        // window.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            wlp.width = screenHeight - 40;
            wlp.height = screenHeight - 40;
        } else {
            wlp.width = screenWidth - 40;
            wlp.height = screenWidth - 40;
        }
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        // Assigned before the chrome client is attached below, so progress callbacks find it set.
        progressBar = window.findViewById(ResourceIds.getViewId("pb_skws_progress_notice"));
        TextView closeNotice = window.findViewById(ResourceIds.getViewId("tv_skws_close_notice"));
        WebView loadHtml = window.findViewById(ResourceIds.getViewId("wv_skws_load_html"));
        loadHtml.setDownloadListener(new NoticeDownloadListener(this, context));

        // The label matches what CloseNoticeListener will do: exit the game, or just close the
        // dialog.
        if (showExitBtn) {
            closeNotice.setText("退出游戏");
        } else {
            closeNotice.setText("关   闭");
        }
        closeNotice.setOnClickListener(new CloseNoticeListener(this, showExitBtn, listener));

        // JavaScript and file access are enabled. With caching off, each opening fetches the
        // notice page again.
        final WebSettings settings = loadHtml.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        loadHtml.setHorizontalScrollBarEnabled(false);
        loadHtml.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadHtml.setWebChromeClient(webChromeClient);
        loadHtml.setWebViewClient(webViewClient);
        // Loading starts last, after both clients are in place, so the first progress and
        // navigation events reach them.
        loadHtml.loadUrl(url);
    }
}
