package com.ralredex.abstractsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.king.zfypdc.kw9665.AppHost;
import com.king.zfypdc.kw9665.GameActivity;
import com.quataro.kwsdk.KW9665SdkImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppHost {

    @Test
    public void applicationCreatesChannelAndProxyApplication() {
        assertTrue(SuperKWSdk.getInstance().ikwSdk instanceof KW9665SdkImpl);
        assertEquals("kw9665", SuperKWSdk.getInstance().getDataName("gameName"));
        String log = ShadowLog.getLogsForTag("test").toString();
        assertTrue(log, log.contains("thridapp--attachBaseContext") && log.contains("thridapp--onCreate"));
    }

    @Test
    public void splashStartsGameAndInitReachesChannel() throws Exception {
        startServer(false);
        GameActivity game = launchGame();
        idleUntil(() -> channelCalls().contains("init"));
        assertEquals(game, SuperKWSdk.getInstance().getContext());
    }
}
