/*
 * Application subclass whose lifecycle methods only log. A host application can drive it through
 * the IKWApplicationListener proxy methods, each of which forwards to the matching method of this
 * class and ignores the Application passed in.
 */
package com.quataro.kwsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ralredex.abstractsdk.interf.IKWApplicationListener;

public class ThridApplication extends Application implements IKWApplicationListener {
	@Override
	public void onCreate() {
		Log.w("test", "thridapp--onCreate");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Log.w("test", "thridapp--onConfigurationChanged");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.w("test", "thridapp--attachBaseContext");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		// Goes through attachBaseContext, so the base context is attached the same way the
		// platform attaches it.
		attachBaseContext(base);
	}

	@Override
	public void onProxyCreate(Application app) {
		onCreate();
	}

	@Override
	public void onProxyConfigurationChanged(Application app, Configuration newConfig) {
		onConfigurationChanged(newConfig);
	}
}
