/*
 * Three hooks for the exit flow, named for exit, resource release and a cancelled exit;
 * GameExitHelper.showExitDialog takes one.
 */
package com.ralredex.abstractsdk.interf;

public interface IKWGameExitCallback {
    void onGameExit();
    void onGameDestroyResource();
    void cancelExit();
}
