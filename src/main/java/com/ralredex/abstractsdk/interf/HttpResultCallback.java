/*
 * Receives the outcome of an HTTP request: the response text on success or a reason on failure;
 * RoleInfoReportCallback treats both alike.
 */
package com.ralredex.abstractsdk.interf;

public interface HttpResultCallback {
    void onSuccess(String result);
    void onFail(String reason);
}
