/*
 * Turns the server's JSON update/notice reply into UI. handleResponse parses it with Gson into
 * Sim. A result of 1 leads to the update dialog, a NoticeDialog, or an immediate finish; any other
 * result, or a parse error, also finishes. The update dialog's buttons go to UpdateDialogListener
 * (later/exit) and OpenUrlListener (upgrade), which read listener back from this object.
 */
package com.ralredex.update;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralredex.abstractsdk.SuperKWSdk;
import com.ralredex.abstractsdk.bean.Sim;

public class UpdateChecker {
    /**
     * May be null; the code checks it before each onFinished call.
     */
    UpdateCallback listener;

    public UpdateChecker(UpdateCallback listener) {
        this.listener = listener;
    }

    /**
     * The upgrade listener is set on the shown button itself and replaces the dialog's own click
     * handling. Tapping upgrade therefore opens the URL but leaves this non-cancelable dialog on
     * screen.
     */
    private void showUpdateDialog(int updateType, String updateUrl, int noticeType, String noticeUrl) {
        new AlertDialog.Builder(SuperKWSdk.getInstance().getContext(),
                0)
                .setCancelable(false)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_menu_info_details)
                .setMessage("有新版本更新")
                .setPositiveButton(1 == updateType ? "下次再说" : "退出游戏", new UpdateDialogListener(this, updateType, noticeType, noticeUrl))
                .setNegativeButton("立即升级", null).show().getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new OpenUrlListener(this, updateUrl));
    }

    public void handleResponse(String response) {
        try {
            // An update takes priority. Result 1 with update_type 1 and an update_url shows the
            // update dialog, and any notice waits for its "later" button. With update_type 0,
            // notice_type 2 and a notice URL, a notice appears whose close button exits the game.
            Sim simResponse = new Gson().fromJson(response, Sim.class);
           // 判断返回结果
            if (1 == simResponse.getResult()) {
                // 更新参数
                int updateType = simResponse.getInfo().getUpdate().getUpdate_type();
                // A reply without its info, update or notice object throws on these getters; the
                // catch below still finishes the flow.
                String updateUrl = simResponse.getInfo().getUpdate().getUpdate_url();
                //公告参数
               int noticeType = simResponse.getInfo().getNotice().getNotice_type();
                String noticeUrl = simResponse.getInfo().getNotice().getNotice_url();

                // 处理更新
                if (0 == updateType || TextUtils.isEmpty(updateUrl)) {
                    // 不需要更新
                    if (0 !=noticeType && !TextUtils.isEmpty(noticeUrl)) {
                        // 需要公告
                        new NoticeDialog(SuperKWSdk.getInstance().getContext(), 2 == noticeType, noticeUrl, listener).show();
                    } else {
                        // 不需要公告
                        if (null != listener) {
                            listener.onFinished();
                        }
                    }
                } else {
                    // 需要更新
                    showUpdateDialog(updateType, updateUrl, noticeType, noticeUrl);
                }
            } else {
                // 返回结果失败
                if (null != listener) {
                    listener.onFinished();
                }
            }
        } catch (Exception e) {
            // Whatever failed, the callback still fires, so the game does not stay waiting on this
            // check.
            e.printStackTrace();
            if (null != listener) {
                listener.onFinished();
            }
        }
    }
}
