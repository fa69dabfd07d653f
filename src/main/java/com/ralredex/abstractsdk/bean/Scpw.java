/*
 * Gson target for the check reply read by PayCheckCallback; only result is read there, and 2
 * selects the HFShow path.
 */
package com.ralredex.abstractsdk.bean;

public class Scpw {
    private String info;
    private int result;

    public String getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
