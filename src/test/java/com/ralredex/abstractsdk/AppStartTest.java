/*
 * Checks start-up. The application creates the channel SDK and the proxy application before any
 * activity. The splash hands on to GameActivity, and init reaches the channel. The splash refuses
 * to go on when the configured game activity is missing or does not exist, with a different toast
 * for each case.
 */
package com.ralredex.abstractsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.king.zfypdc.kw9665.AppHost;
import com.king.zfypdc.kw9665.GameActivity;
import com.quataro.kwsdk.KW9665SdkImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

public class AppStartTest extends AppHost {

    @Test
    public void applicationCreatesChannelAndProxyApplication() {
        // No activity is launched; the singleton was already filled while Robolectric created the
        // application.
        assertTrue(SuperKWSdk.getInstance().ikwSdk instanceof KW9665SdkImpl);
        assertEquals("kw9665", SuperKWSdk.getInstance().getDataName("gameName"));
        String log = ShadowLog.getLogsForTag("test").toString();
        // The proxy application logs under tag test for both attachBaseContext and onCreate, so
        // both calls must have been forwarded.
        assertTrue(log, log.contains("thridapp--attachBaseContext") && log.contains("thridapp--onCreate"));
    }

    @Test
    public void splashStartsGameAndInitReachesChannel() throws Exception {
        startServer(false);
        GameActivity game = launchGame();
        idleUntil(() -> channelCalls().contains("init"));
        assertEquals(game, SuperKWSdk.getInstance().getContext());
    }

    @Test
    public void splashToastsForUnknownOrMissingGameActivity() throws Exception {
        // sdkConfigData is private; the test edits the live map the splash reads.
        Field field = SuperKWSdk.class.getDeclaredField("sdkConfigData");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, String> config = (Map<String, String>) field.get(SuperKWSdk.getInstance());

        config.put("gameActName", "com.king.zfypdc.kw9665.NoSuchActivity");
        assertNull(splash());
        assertEquals("未配置assets下kw9665_plugin_sdk.xml中的：gameActName", ShadowToast.getTextOfLatestToast());

        // With the key removed, the splash shows a different toast than for an unknown class, so
        // the two cases take separate branches.
        config.remove("gameActName");
        assertNull(splash());
        assertEquals("未在AndroidManifest中配置：KWApplication", ShadowToast.getTextOfLatestToast());
    }
}
