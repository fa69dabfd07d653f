/*
 * Exit button of the splash error dialog: finishes the splash screen, then ends the whole process
 * with System.exit(0).
 */
package com.ralredex.abstractsdk;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
	final KWSplashActivity splashActivity;

	SplashExitListener(KWSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		splashActivity.finish();
		System.exit(0);
	}
}
