/*
 * Contract an SDK implementation fulfils: on top of the activity lifecycle hooks it inherits, it
 * covers init, login, payment, role data, logout, splash, application creation, teardown and an
 * exit dialog, reporting init, login, payment and exit results through callbacks.
 */
package com.ralredex.abstractsdk.interf;

import android.app.Activity;
import android.app.Application;

import com.ralredex.abstractsdk.KWSplashActivity;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.KWRoleInfo;

public interface IKWSdk extends IKWActivityListener {

    void init(Activity act, SuperInitCallback callback);

    void login(Activity act, SuperLoginCallback callback);

    void pay(Activity act, KWPayParams params, SuperPayCallback callback);

    void collectData(Activity act, KWRoleInfo params, Boolean flag);

    String getDeviceInfo();

    void loginOut();

    void splashInit(KWSplashActivity act);

    void applicationOncreate(Application app);

    void sdkDestroy();

    void showExitGameDlg(Activity act, IKWGameExitCallback callback);
}
