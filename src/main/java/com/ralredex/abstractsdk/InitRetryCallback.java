/*
 * Continuation handed to UpdateChecker, which runs the implementation's init with the activity and
 * callback saved by SuperKWSdk.init. It reaches the implementation through the
 * UpdateNoticeCallback's sdk field. If no implementation was loaded, the init callback never
 * fires.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;

import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.update.UpdateCallback;

class InitRetryCallback implements UpdateCallback {
	final UpdateNoticeCallback updateCallback;
	private final Activity activity;
	private final SuperInitCallback callback;

	InitRetryCallback(UpdateNoticeCallback updateCallback, Activity activity, SuperInitCallback callback) {
		this.updateCallback = updateCallback;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onFinished() {
		if (updateCallback.sdk.ikwSdk != null) {
			updateCallback.sdk.ikwSdk.init(activity, callback);
		}
	}
}
