/*
 * Handles the notice dialog's close button. Built with exitOnClose, it dismisses the dialog, tears
 * down the SDK, finishes the host activity and ends the process. Otherwise it only dismisses the
 * dialog and, if a callback was given, lets it continue the flow.
 */
package com.ralredex.update;

import android.view.View;

import com.ralredex.abstractsdk.SuperKWSdk;

class CloseNoticeListener implements View.OnClickListener {
    final NoticeDialog owner;
    private final boolean exitOnClose;
    private final UpdateCallback callback;

    CloseNoticeListener(NoticeDialog owner, boolean exitOnClose, UpdateCallback callback) {
        this.owner = owner;
        this.exitOnClose = exitOnClose;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (exitOnClose) {
            owner.dismiss();
            // 不能玩游戏
            SuperKWSdk.getInstance().sdkDestroy();
            SuperKWSdk.getInstance().getContext().finish();
            // Called after finish(), so the process ends at once, and nothing after this call
            // runs.
            System.exit(0);
        } else {
            owner.dismiss();
            if (null != callback) {
                callback.onFinished();
            }
        }
    }
}
