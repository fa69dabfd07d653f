/*
 * Close button of the payment page: reports a cancel through SuperKWSdk's payCallback when one is
 * set, then finishes the page.
 */
package com.ralredex.abstractsdk;

import android.view.View;

class HFShowCloseListener implements View.OnClickListener {
	final HFShow hfShow;

	HFShowCloseListener(HFShow hfShow) {
		this.hfShow = hfShow;
	}

	@Override
	public void onClick(View v) {
		if (SuperKWSdk.getInstance().payCallback != null) {
			SuperKWSdk.getInstance().payCallback.onPayCancel();
		}
		hfShow.finish();
	}
}
