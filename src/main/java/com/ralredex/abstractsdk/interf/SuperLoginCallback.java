/*
 * Reports login with a LoginResult or a failure message, plus a hook named for work before login.
 */
package com.ralredex.abstractsdk.interf;

import com.ralredex.abstractsdk.bean.LoginResult;

public interface SuperLoginCallback {
    void onLoginSuccess(LoginResult loginResult);
    void onLoginFail(String msg);
    void onGameBeforeLoginOperate();
}
