/*
 * Continues SDK init after the update-notice request. A failed request goes straight to the
 * implementation's init. A reply is passed to UpdateChecker along with an InitRetryCallback, which
 * runs the same init once the checker calls it.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;

import com.ralredex.abstractsdk.interf.HttpResultCallback;
import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.update.UpdateChecker;

class UpdateNoticeCallback implements HttpResultCallback {
	final SuperKWSdk sdk;
	private final Activity activity;
	private final SuperInitCallback callback;

	UpdateNoticeCallback(SuperKWSdk sdk, Activity activity, SuperInitCallback callback) {
		this.sdk = sdk;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onFail(String reason) {
		if (sdk.ikwSdk != null) {
			sdk.ikwSdk.init(activity, callback);
		}
	}

	@Override
	public void onSuccess(String result) {
		new UpdateChecker(new InitRetryCallback(this, activity, callback)).handleResponse(result);
	}
}
