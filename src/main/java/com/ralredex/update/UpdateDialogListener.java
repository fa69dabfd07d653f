/*
 * Handles the update dialog's positive button; its effect depends on updateType. For an optional
 * update (1), it shows the notice or finishes the flow. For a forced update (2), it destroys the
 * SDK, finishes the activity and exits the process.
 */
package com.ralredex.update;

import android.content.DialogInterface;

import com.ralredex.abstractsdk.SuperKWSdk;

class UpdateDialogListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;
    private final int updateType;
    private final int noticeType;
    private final String noticeUrl;

    UpdateDialogListener(UpdateChecker owner, int updateType, int noticeType, String noticeUrl) {
        this.owner = owner;
        this.updateType = updateType;
        this.noticeType = noticeType;
        this.noticeUrl = noticeUrl;
    }

    /**
     * Any updateType other than 1 or 2 does nothing here: the dialog closes and the callback is
     * not called.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1-非强制更新、2-强制更新
        if (1 == updateType) {
            // 弹出公告
            if (0 != noticeType) { // 0-不弹出、1-弹出可关闭、2-弹出不可关闭
                // Only noticeType decides here; the URL is passed on as given. Type 2 makes the
                // notice's close button exit the game.
                new NoticeDialog(SuperKWSdk.getInstance().getContext(),
                        2 == noticeType, noticeUrl, owner.listener) .show();
            } else {
                if (null != owner.listener) {
                    owner.listener.onFinished();
                }
            }
        } else if (2 == updateType) {
            // 不能玩游戏
            SuperKWSdk.getInstance().sdkDestroy();
            SuperKWSdk.getInstance().getContext().finish();
            System.exit(0);
        }
    }
}
