/*
 * Checks two refused inits: one on an activity that skipped SuperKWSdk.onCreate, and a second init
 * after the first one finished.
 */
package com.ralredex.abstractsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.game.platform.PlatformKw9665;
import com.king.zfypdc.kw9665.AppHost;
import com.king.zfypdc.kw9665.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InitTest extends AppHost {

    @Test
    public void initBeforeOnCreateFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformKw9665.initPlatform(activity);
        assertEquals("初始化失败:请先执行：SuperKWSdk.getInstance().onCreate();", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondInitIsRefusedByChannel() throws Exception {
        startServer(false);
        GameActivity game = launchGame();
        idleUntil(() -> channelCalls().contains("init"));
        // The second init still shows its loading dialog, which awaitRequest waits on; the refusal
        // arrives afterwards as a toast.
        awaitRequest(() -> PlatformKw9665.initPlatform(game));
        assertEquals("初始化失败:请不要重复初始化！", ShadowToast.getTextOfLatestToast());
    }
}
