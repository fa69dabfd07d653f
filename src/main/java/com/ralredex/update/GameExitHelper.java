/*
 * Shows the exit-confirmation dialog, whose buttons are bound to CancelExitListener and
 * ConfirmExitListener. Both listeners hold this helper, so the cancel path can close the progress
 * dialog that the constructor may have opened.
 */
package com.ralredex.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;

import com.ralredex.abstractsdk.interf.IKWGameExitCallback;

/**
 * Shows the confirm-exit dialog. It can also show a non-cancelable progress dialog when the helper
 * is built, which closes when the exit is cancelled.
 */
public class GameExitHelper {

    private Activity activity;
    private String gameName;
    private Handler handler;
    private ProgressDialog progressDialog = null;

    public GameExitHelper(Handler handler, Activity activity, String gameName, boolean showProgress) {
        this.handler = handler;
        this.activity = activity;
        this.gameName = gameName;

        // The progress message is the game name plus a suffix: a gameName of X shows "X中...".
        this.showProgress(showProgress, activity, this.gameName + "中...");
    }

    private void showProgress(Boolean isShow, Activity activity, String msg) {
        if (isShow) {
            progressDialog = new ProgressDialog(activity, 0);
            progressDialog.setTitle("进度提示");
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Package-private so that CancelExitListener can call it. Does nothing when the constructor
     * did not show progress, because the field then stays null.
     */
    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The positive slot carries 取消 (cancel) and the negative slot 确定 (confirm). Each listener is
     * bound to the label it serves, not to the slot's usual meaning.
     */
    public void showExitDialog(final IKWGameExitCallback callback) {
        new AlertDialog.Builder(activity, 0)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_menu_info_details)
                .setMessage("大侠确定要退出游戏嘛！")
                .setPositiveButton("取消", new CancelExitListener(this, callback))
                .setNegativeButton("确定", new ConfirmExitListener(this, callback))
                .show();
    }
}
