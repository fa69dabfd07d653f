/*
 * Forwards each Activity lifecycle callback, new intent and activity result to the SuperKWSdk
 * singleton, always after the framework's super call, so the SDK sees every event in Android's
 * order. Only onCreate does more: once the SDK has the activity, it starts the platform.
 */
package com.king.zfypdc.kw9665;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.platform.PlatformKw9665;
import com.ralredex.abstractsdk.SuperKWSdk;

/**
 * The game's activity, named by gameActName: it creates the SDK and hands its lifecycle on.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SuperKWSdk.onCreate must run before initPlatform; InitTest calls initPlatform on an
		// activity that skipped it and expects an init-failed toast naming onCreate.
		SuperKWSdk.getInstance().onCreate(this);
		PlatformKw9665.initPlatform(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SuperKWSdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SuperKWSdk.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SuperKWSdk.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SuperKWSdk.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SuperKWSdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SuperKWSdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SuperKWSdk.getInstance().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SuperKWSdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
