// Stand-in for the channel's SDK, a sign-in and billing service that can't be had here. It signs in
// the account given to setAccount, as a user typing it would, and answers every payment unpaid unless
// a test's own call to setPayResult chooses otherwise. Each call is logged under TAG.
package com.kuaiwan.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.kuaiwan.gamesdk.interf.ExitGameCallback;
import com.kuaiwan.gamesdk.interf.KWSdkGamePayCallback;
import com.kuaiwan.gamesdk.interf.LoginCallback;
import com.kuaiwan.gamesdk.interf.RoleInfoCallback;

import java.util.UUID;

public class KW9665Sdk {
    public static final String TAG = "KW9665Sdk";
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;

    private static Activity activity;
    private static String userName;
    private static String userId;
    private static String sessionId;
    private static LoginCallback loginCallback;
    private static int payResult = PAY_FAILED;

    /** The account the user types in; a new one while signed in is the user switching account. */
    public static void setAccount(String name, String id) {
        userName = name;
        userId = id;
        if (sessionId != null) {
            sessionId = null;
            loginCallback.switchAccount();
        }
    }

    public static void setPayResult(int result) {
        payResult = result;
    }

    public static void init(Activity act) {
        Log.i(TAG, "init");
        activity = act;
    }

    public static void onResume(Activity act) {
    }

    public static void onPause(Activity act) {
    }

    public static void destroy() {
        Log.i(TAG, "destroy");
        activity = null;
        userName = null;
        userId = null;
        sessionId = null;
    }

    public static void judgeToLogin(Activity act, LoginCallback callback) {
        loginCallback = callback;
        if (userId == null) {
            callback.loginFailed();
            return;
        }
        sessionId = UUID.randomUUID().toString();
        callback.loginSuccess(userName, userId, sessionId);
    }

    public static void loginOut() {
        sessionId = null;
    }

    public static void gamePay(Activity act, String goodsName, String orderId, String price, String roleId,
            String serverId, KWSdkGamePayCallback callback) {
        Log.i(TAG, "gamePay " + goodsName + " orderId=" + orderId + " price=" + price);
        if (PAY_SUCCESS == payResult) {
            callback.OnPaySuccess();
        } else if (PAY_CANCEL == payResult) {
            callback.OnPayCancel();
        } else {
            callback.OnPayFailed();
        }
    }

    public static void getRoleInfo(String roleId, String roleName, String roleLevel, String serverId,
            String serverName, RoleInfoCallback callback) {
        Log.i(TAG, "getRoleInfo roleId=" + roleId + " roleName=" + roleName);
        callback.OnSuccess();
    }

    public static void showExitGameDlg(final ExitGameCallback callback) {
        final Activity act = activity;
        new AlertDialog.Builder(act)
                .setMessage("确定退出游戏？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.destroyBeforeExit();
                        act.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancelExit();
                    }
                })
                .show();
    }
}
