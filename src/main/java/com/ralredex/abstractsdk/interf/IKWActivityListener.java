/*
 * Lifecycle hooks an implementation receives, each with the Activity concerned; onActivityResult
 * also gets the request code, result code and returned Intent, and onNewIntent the new Intent.
 */
package com.ralredex.abstractsdk.interf;

import android.app.Activity;
import android.content.Intent;

public interface IKWActivityListener {
    void onStart(Activity activity);
    void onNewIntent(Activity activity, Intent intent);
    void onRestart(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onCreate(Activity activity);
}
