/*
 * Base for every test class. It runs each test under Robolectric, routes the app's HTTP and HTTPS
 * through an SdkServer, and walks the app from splash to GameActivity. Requests finish off the
 * main thread, so every wait polls: it idles the main looper repeatedly rather than once. Logs
 * under two tags serve as the record of channel and Lua calls. endProcess clears the statics that
 * would otherwise carry one test's state into the next.
 */
package com.king.zfypdc.kw9665;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kuaiwan.gamesdk.KW9665Sdk;
import com.ralredex.abstractsdk.KWSplashActivity;
import com.ralredex.abstractsdk.SuperKWSdk;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import sdkserver.SdkServer;

/**
 * The host's part: the stand-in server behind the JVM's HTTP and HTTPS proxies, the app launched as Android
 * launches it, and the main looper idled while HttpUtil's requests run on their own thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static SdkServer server;

    /** Each test is a new process: the app's statics start over. */
    @After
    public void endProcess() throws Exception {
        // SuperKWSdk keeps its singleton in a static field; nulling it by reflection drops the
        // previous test's config, activity and channel SDK.
        java.lang.reflect.Field instance = SuperKWSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        KW9665Sdk.destroy();
        // The pay result goes back to PAY_FAILED, which the tests that pay first rely on.
        KW9665Sdk.setPayResult(KW9665Sdk.PAY_FAILED);
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static SdkServer startServer(boolean h5Pay) throws Exception {
        server = new SdkServer(h5Pay);
        // Plain HTTP uses the server's main port as its proxy. HTTPS uses a separate tunnel port
        // and the socket factory the server supplies. These are JVM-wide settings that each
        // startServer overwrites.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(SdkServer.clientSocketFactory());
        return server;
    }

    /** Idles the main looper until the condition holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The whole wait is capped at 15 seconds. Each round runs the main looper's due tasks,
        // then sleeps 10 ms so that request threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs what sends a request, then waits until the loading dialog it shows is dismissed. */
    public static void awaitRequest(Runnable sendsRequest) throws InterruptedException {
        // Dialogs shown before the call are counted, so index shown is the first dialog the call
        // shows. The call must show one, or get(shown) throws.
        final int shown = ShadowDialog.getShownDialogs().size();
        sendsRequest.run();
        idleUntil(() -> !ShadowDialog.getShownDialogs().get(shown).isShowing());
    }

    /** Launches the splash, passes its delay and starts the activity it hands on to. */
    public static Intent splash() {
        ActivityController<KWSplashActivity> splash = Robolectric.buildActivity(KWSplashActivity.class).setup();
        // Advancing the clock 3 seconds runs the splash's delayed hand-off. The intent is null
        // when the splash starts nothing, as AppStartTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /** The app from its launcher to the game activity, with init's request answered. */
    public static GameActivity launchGame() throws InterruptedException {
        // The intent started by the splash becomes the game's launch intent; setup runs onCreate
        // through onResume, and the init request it sends is awaited.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, splash());
        awaitRequest(game::setup);
        return game.get();
    }

    public static List<String> channelCalls() {
        // KW9665Sdk logs each channel call under its tag; tests match the message text.
        return messages(KW9665Sdk.TAG);
    }

    public static List<String> lua() {
        return messages(Cocos2dxLuaJavaBridge.TAG);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
