/*
 * Hooks for forwarding Application-level events: base context attachment, creation, and
 * configuration changes, each given the object concerned.
 */
package com.ralredex.abstractsdk.interf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IKWApplicationListener {
    void onProxyAttachBaseContext(Context base);
    void onProxyCreate(Application app);
    void onProxyConfigurationChanged(Application app, Configuration newConfig);
}
