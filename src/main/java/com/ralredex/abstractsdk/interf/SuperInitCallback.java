/*
 * Reports SDK initialisation as a success, or as a failure with a message.
 */
package com.ralredex.abstractsdk.interf;

public interface SuperInitCallback {
    void onInitSuccess();
    void onInitFail(String msg);
}
