/*
 * Carries the outcome of a login: user name, user id, session id and an extra other string, with
 * plain accessors and a toString listing all four. userName and other start as empty strings,
 * while userId and sessionid start null.
 */
package com.ralredex.abstractsdk.bean;

public class LoginResult {
    private String userName = "";
    private String userId;
    private String sessionid;
    private String other = "";

    public LoginResult() {
        super();
    }

    /**
     * Replaces all four defaults, so passing null here leaves userName or other null as well.
     */
    public LoginResult(String userName, String userId, String sessionid, String other) {
        this.userName = userName;
        this.userId = userId;
        this.sessionid = sessionid;
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "LoginResult [userName=" + userName + ", userId=" + userId + ", sessionid=" + sessionid + ", other=" + other + "]";
    }
}
