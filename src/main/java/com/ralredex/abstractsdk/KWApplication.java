/*
 * Application entry point that loads the SDK configuration as early as attachBaseContext. It then
 * forwards the base-context, configuration-change and create callbacks to an optional listener
 * class named by the applicationName config key. In onCreate, SuperKWSdk.applicationOncreate runs
 * before the listener's onProxyCreate.
 */
package com.ralredex.abstractsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ralredex.abstractsdk.interf.IKWApplicationListener;

public class KWApplication extends Application{
	private IKWApplicationListener listener;
	
	/**
	 * Returns null when the key is absent, the class cannot be loaded or created, or the class is
	 * not an IKWApplicationListener; Class.forName(null) throws and is caught the same way.
	 */
	private IKWApplicationListener initProxyApplication(){
		String applicationName = SuperKWSdk.getInstance().getDataName("applicationName");
		IKWApplicationListener applicationListener = null;
		try {
			Class<?> cls = Class.forName(applicationName);
			applicationListener = (IKWApplicationListener) cls.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return applicationListener;
	}
	
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.i(SuperKWSdk.TAG, "KWApplication--attachBaseContext");
		// This call must come first: getDataName in initProxyApplication and the reflective SDK
		// implementation both depend on the loaded config.
		SuperKWSdk.getInstance().initSuperConfigs(base); 
		listener = initProxyApplication();
		if(listener!=null){
			listener.onProxyAttachBaseContext(base);
		} 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.i(SuperKWSdk.TAG, "KWApplication--onConfigurationChanged");
		if(listener!=null){
			listener.onProxyConfigurationChanged(KWApplication.this,newConfig);
		}
	}
	
	@Override
	public void onCreate() {
		Log.i(SuperKWSdk.TAG, "KWApplication--onCreate");
		SuperKWSdk.getInstance().applicationOncreate(KWApplication.this);
		if(listener!=null){
			listener.onProxyCreate(KWApplication.this);
		}
	}
	
}
