// Stand-in for the channel SDK's pay callback (the channel's SDK can't be had here).
package com.kuaiwan.gamesdk.interf;

public interface KWSdkGamePayCallback {
    void OnPaySuccess();

    void OnPayFailed();

    void OnPayCancel();
}
