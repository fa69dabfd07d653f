/*
 * Chrome client for the payment WebView; it receives progress updates and ignores them.
 */
package com.ralredex.abstractsdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HFShowChromeClient extends WebChromeClient {
	final HFShow hfShow;

	HFShowChromeClient(HFShow hfShow) {
		this.hfShow = hfShow;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}
}
