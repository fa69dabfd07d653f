package com.ralredex.update;

import android.content.DialogInterface;

import com.ralredex.abstractsdk.interf.IKWGameExitCallback;

/**
 * Positive button of the exit dialog. It closes the helper's progress dialog, reports the cancellation
 * and keeps the game running.
 */
class CancelExitListener implements DialogInterface.OnClickListener {
    final GameExitHelper owner;
    private final IKWGameExitCallback callback;

    CancelExitListener(GameExitHelper owner, IKWGameExitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismissProgress();
        callback.cancelExit();
    }
}
