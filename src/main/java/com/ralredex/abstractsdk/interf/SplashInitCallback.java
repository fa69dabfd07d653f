/*
 * Three no-argument callbacks for splash initialization: initSuccess, initFail, and normalSplash.
 */
package com.ralredex.abstractsdk.interf;

public interface SplashInitCallback {
    public  void initSuccess();
    public  void initFail();
    public  void normalSplash();
}
