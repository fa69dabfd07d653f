/*
 * Holds a login reply as plain getters and setters: a result code, error text and a nested
 * LoginInfo carrying name, userid, openid and token. LuaCallsTest reads the stored LoginInfo back
 * and expects Lua's login answer to carry the same openid and token joined by pipes.
 */
package com.ralredex.abstractsdk.bean;

/**
 * Login reply read by Gson. Keys absent from the JSON keep the defaults: result 0, info null, error "".
 */
public class Slm {
    private int result;
    private LoginInfo info;
    /**
     * Starts as an empty string, so getError gives non-null unless setError is handed null.
     */
    private String error = "";

    public String getError() {
        return error;
    }

    public Slm.LoginInfo getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfo(Slm.LoginInfo info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * The login that SP saves and the pay and role requests send.
     */
    public static class LoginInfo {
        /**
         * All four fields start null and nothing here checks them, so a partly filled login stays
         * partly null.
         */
        private String name;
        private String userid;
        private String openid;
        private String token;

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }

        public String getUserid() {
            return userid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
