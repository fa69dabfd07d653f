/*
 * Full-screen launch screen that shows an orientation-specific image from assets, then starts the
 * game activity named in the SDK config. After drawing the image, onCreate hands itself to
 * SuperKWSdk.splashInit, and the SplashInitCallback methods are the way back into this screen.
 * initSuccess moves on at once, normalSplash moves on after three seconds, and initFail offers to
 * exit. initFailFlag decides whether the back key does anything.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import com.ralredex.abstractsdk.interf.SplashInitCallback;

import java.io.InputStream;

public class KWSplashActivity extends Activity implements SplashInitCallback {
    private boolean initFailFlag;

    public void initFail() {
	initFailFlag = true;
	showExit();
    }

    public void initSuccess() {
	try {
	    // A missing gameActName leaves the splash in place and marks failure, so back then offers
	    // the exit dialog; an unknown class name lands in the catch with the same result.
	    String gameActName = SuperKWSdk.getInstance().getDataName("gameActName");
	    if (gameActName == null) {
		initFailFlag = true;
		Toast.makeText(this, "未在AndroidManifest中配置：KWApplication", Toast.LENGTH_LONG).show();
	    } else {
		Class<?> gameActivity = Class.forName(gameActName);
		startActivity(new Intent(KWSplashActivity.this, gameActivity));
		finish();
	    }
	} catch (Exception e) {
	    Log.e("test", "异常：" + e);
	    initFailFlag = true;
	    Toast.makeText(this, "未配置assets下kw9665_plugin_sdk.xml中的：gameActName", Toast.LENGTH_LONG).show();
	}
    }

    public void normalSplash() {
	// Waits 3000 ms on the calling thread's looper, then moves on through SplashDelayRunnable.
	new Handler().postDelayed(new SplashDelayRunnable(KWSplashActivity.this), 3000);
    }

    @Override
    public void onBackPressed() {
	// Back is swallowed while init is pending or has succeeded, so the user cannot leave the
	// splash in the middle of startup.
	if (initFailFlag) {
	    showExit();
	}
    }

    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// When the launcher brings an existing task to the front, this extra splash instance closes at
	// once, with no animation, instead of starting the game again.
	if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
	    finish();
	    overridePendingTransition(0, 0);
	} else {
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // requestWindowFeature must run before setContentView, so the window is set up before the
	    // image is loaded.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    int orientation = getResources().getConfiguration().orientation;
	    try {
		InputStream splashStream;
		if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
		    splashStream = getAssets().open("kw9665_splash_land.png");
		} else {
		    splashStream = getAssets().open("kw9665_splash_port.png");
		}
		Bitmap bitmap = BitmapFactory.decodeStream(splashStream);
		splashStream.close();
		ImageView iv = new ImageView(this);
		iv.setScaleType(ScaleType.CENTER_CROP);
		iv.setImageBitmap(bitmap);
		setContentView(iv);
	    } catch (Exception e) {
		e.printStackTrace();
		Toast.makeText(KWSplashActivity.this, "未找到启动图片:kw9665_splash.png", Toast.LENGTH_SHORT).show();
	    }
	    // Runs even when the image failed to load, so startup continues behind a blank screen.
	    SuperKWSdk.getInstance().splashInit(KWSplashActivity.this);
	}
    }

    private void showExit() {
	// Only the negative button exits the process; the positive button just closes the dialog.
	new AlertDialog.Builder(KWSplashActivity.this, 0)
		.setTitle("提示").setIcon(android.R.drawable.ic_menu_info_details)
		.setMessage("请检查网络并退出重试").setPositiveButton("取消", null)
		.setNegativeButton("确定", new SplashExitListener(KWSplashActivity.this)).show();
    }
}
