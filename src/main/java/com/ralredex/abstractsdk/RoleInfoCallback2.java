package com.ralredex.abstractsdk;

import android.app.Activity;

import com.ralredex.abstractsdk.bean.KWRoleInfo;
import com.ralredex.abstractsdk.interf.HttpResultCallback;

class RoleInfoCallback2 implements HttpResultCallback {
	final SuperKWSdk sdk;
	private final Activity activity;
	private final KWRoleInfo roleInfo;
	private final Boolean collectFlag;

	RoleInfoCallback2(SuperKWSdk sdk, Activity aty, KWRoleInfo roleInfo, Boolean collectFlag) {
		this.sdk = sdk;
		activity = aty;
		this.roleInfo = roleInfo;
		this.collectFlag = collectFlag;
	}

	@Override
	public void onFail(String reason) {
		if (sdk.ikwSdk != null) {
			sdk.ikwSdk.collectData(activity, roleInfo, collectFlag);
		}
	}

	@Override
	public void onSuccess(String result) {
		if (sdk.ikwSdk != null) {
			sdk.ikwSdk.collectData(activity, roleInfo, collectFlag);
		}
	}
}
