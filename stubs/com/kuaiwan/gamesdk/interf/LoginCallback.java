// Stand-in for the channel SDK's sign-in callback (the channel's SDK can't be had here).
package com.kuaiwan.gamesdk.interf;

public interface LoginCallback {
    void switchAccount();

    void loginSuccess(String username, String userid, String sessionid);

    void loginFailed();
}
