/*
 * A WebViewClient tied to one HFShow through its hfShow field; it overrides no callbacks, so
 * WebView's default handling applies.
 */
package com.ralredex.abstractsdk;

import android.webkit.WebViewClient;

class HFShowWebViewClient extends WebViewClient {
	final HFShow hfShow;

	HFShowWebViewClient(HFShow hfShow) {
		this.hfShow = hfShow;
	}
}
