/*
 * Handles the reply to an order request and, on success, starts the payment itself. A result of 1
 * replaces the game's order ID in the pay parameters with the server's orderID and calls
 * sdk.ikwSdk.pay. Any other result passes the server's error text to onPayFail, and a failed
 * request passes a fixed message.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;

import com.google.gson.Gson;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.Spm;
import com.ralredex.abstractsdk.interf.HttpResultCallback;
import com.ralredex.abstractsdk.interf.SuperPayCallback;

class PayOrderCallback implements HttpResultCallback {
    final SuperKWSdk sdk;
    private final KWPayParams params;
    private final Activity activity;
    private final SuperPayCallback callback;

    PayOrderCallback(SuperKWSdk superKWSdk, KWPayParams params, Activity activity, SuperPayCallback callback) {
        this.sdk = superKWSdk;
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFail(String msg) {
        callback.onPayFail("验证支付失败！");
    }

    @Override
    public void onSuccess(String s) {
        Spm response = new Gson().fromJson(s, Spm.class);
        if (1 == response.getResult()) {
            // If ikwSdk is null, neither pay nor any callback method runs.
            if (sdk.ikwSdk != null) {
                params.setGameOrderId(response.getInfo().getOrderID());
                sdk.ikwSdk.pay(activity, params, callback);
            }
        } else {
            callback.onPayFail(response.getError());
        }
    }
}
