/*
 * Confirm button of the exit dialog. It lets the game free its resources through the callback,
 * then ends the process, so nothing after the exit call runs.
 */
package com.ralredex.update;

import android.content.DialogInterface;

import com.ralredex.abstractsdk.interf.IKWGameExitCallback;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final GameExitHelper owner;
    private final IKWGameExitCallback callback;

    ConfirmExitListener(GameExitHelper owner, IKWGameExitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onGameDestroyResource();
        System.exit(0);
    }
}
