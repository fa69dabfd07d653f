package com.ralredex.abstractsdk;

class SplashDelayRunnable implements Runnable {
	final KWSplashActivity splashActivity;

	SplashDelayRunnable(KWSplashActivity newSplash) {
		splashActivity = newSplash;
	}

	@Override
	public void run() {
		splashActivity.initSuccess();
	}
}
