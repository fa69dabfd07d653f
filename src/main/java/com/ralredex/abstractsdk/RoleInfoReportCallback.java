/*
 * Answers a role-info HTTP report by handing the same role to the channel SDK's collectData, on
 * success and on failure alike, so the channel report does not depend on the server's answer.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;

import com.ralredex.abstractsdk.bean.KWRoleInfo;
import com.ralredex.abstractsdk.interf.HttpResultCallback;

class RoleInfoReportCallback implements HttpResultCallback {
	final SuperKWSdk sdk;
	private final Activity activity;
	private final KWRoleInfo roleInfo;
	private final Boolean collectFlag;

	RoleInfoReportCallback(SuperKWSdk sdk, Activity activity, KWRoleInfo roleInfo, Boolean collectFlag) {
		this.sdk = sdk;
		this.activity = activity;
		this.roleInfo = roleInfo;
		this.collectFlag = collectFlag;
	}

	@Override
	public void onFail(String reason) {
		// ikwSdk is read when the reply arrives, not at construction; if no channel SDK is set
		// then, the reply is dropped.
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
