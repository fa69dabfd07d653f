/*
 * Reports a payment as a success, a failure with a message, or a cancellation.
 */
package com.ralredex.abstractsdk.interf;

public interface SuperPayCallback {
    void onPaySuccess();
    void onPayFail(String msg);
    void onPayCancel();
}
