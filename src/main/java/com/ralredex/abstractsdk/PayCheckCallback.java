/*
 * Handles the reply to a check request made before a payment and chooses between two payment
 * paths. The body is parsed with Gson into Scpw. A result of 2 stores the caller's callback on the
 * shared SuperKWSdk and starts HFShow with the pay parameters. Any other result, and a failed
 * request, hand the same login info, activity, parameters and callback to sdk.rhPay.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.Scpw;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.interf.HttpResultCallback;
import com.ralredex.abstractsdk.interf.SuperPayCallback;

class PayCheckCallback implements HttpResultCallback {
    final SuperKWSdk sdk;
    private final SuperPayCallback callback;
    private final Activity activity;
    private final KWPayParams params;
    private final Slm.LoginInfo loginInfo;

    PayCheckCallback(SuperKWSdk superKWSdk, SuperPayCallback superPayCallback, Activity activity, KWPayParams kwPayParams, Slm.LoginInfo userLoginInfo) {
        this.sdk = superKWSdk;
        this.callback = superPayCallback;
        this.activity = activity;
        this.params = kwPayParams;
        this.loginInfo = userLoginInfo;
    }

    @Override
    public void onFail(String msg) {
        sdk.rhPay(loginInfo, activity, params, callback);
    }

    @Override
    public void onSuccess(String s) {
        Scpw response = new Gson().fromJson(s, Scpw.class);
        if (2 == response.getResult()) {
            // The callback goes on the sdk because the Intent carries only the Parcelable params,
            // not the listener.
            sdk.payCallback = callback;
            activity.startActivity(new Intent(activity, HFShow.class).putExtra("payParams", params));
        } else {
            sdk.rhPay(loginInfo, activity, params, callback);
        }
    }
}
