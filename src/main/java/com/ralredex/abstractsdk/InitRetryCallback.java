package com.ralredex.abstractsdk;

import android.app.Activity;

import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.update.UpdateCallback;

class InitRetryCallback implements UpdateCallback {
	final UpdateNoticeCallback updateCallback;
	private final Activity activity;
	private final SuperInitCallback callback;

	InitRetryCallback(UpdateNoticeCallback newUpdate, Activity aty, SuperInitCallback sic) {
		updateCallback = newUpdate;
		activity = aty;
		callback = sic;
	}

	@Override
	public void onFinished() {
		if (updateCallback.sdk.ikwSdk != null) {
			updateCallback.sdk.ikwSdk.init(activity, callback);
		}
	}
}
