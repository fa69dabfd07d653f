// Stand-in for the channel SDK's role report callback (the channel's SDK can't be had here).
package com.kuaiwan.gamesdk.interf;

public interface RoleInfoCallback {
    void OnSuccess();

    void OnFailed(String error);
}
