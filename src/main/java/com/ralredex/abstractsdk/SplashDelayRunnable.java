/*
 * Delayed task posted by normalSplash that moves the splash screen on as if init had succeeded.
 */
package com.ralredex.abstractsdk;

class SplashDelayRunnable implements Runnable {
	final KWSplashActivity splashActivity;

	SplashDelayRunnable(KWSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		splashActivity.initSuccess();
	}
}
