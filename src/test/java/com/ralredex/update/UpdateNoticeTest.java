/*
 * Tests the check that runs before channel init. The server is set to offer an update or a notice,
 * the app is launched, and the dialog shown must hold init back until the user goes on. Type 1
 * lets the user continue, while type 2 offers exit. UpdateChecker is also fed raw replies
 * directly, to show that every bad or empty reply still calls onFinished.
 */
package com.ralredex.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.king.zfypdc.kw9665.AppHost;
import com.king.zfypdc.kw9665.GameActivity;
import com.king.zfypdc.kw9665.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateNoticeTest extends AppHost {
    private static final String UPDATE_URL = "http://update.example/kw9665.apk";
    private static final String NOTICE_URL = "http://notice.example/notice.html";

    @Test
    public void optionalUpdateOpensUrlOrGoesOnToChannelInit() throws Exception {
        startServer(false).setUpdate("2.0", 1, UPDATE_URL);
        GameActivity game = launchGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // The negative button opens the update URL; init has not happened yet.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(UPDATE_URL, view.getDataString());
        assertFalse(channelCalls().contains("init"));

        // The same dialog's positive button skips the update, after which init reaches the
        // channel.
        Button later = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("下次再说", later.getText().toString());
        later.performClick();
        idleUntil(() -> channelCalls().contains("init"));
    }

    @Test
    public void forcedUpdateOnlyOffersExit() throws Exception {
        startServer(false).setUpdate("2.0", 2, UPDATE_URL);
        launchGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A forced update labels its positive button as exit, leaving no way on to init in this
        // dialog.
        assertEquals("退出游戏", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void noticeShowsPageAndCloseGoesOn() throws Exception {
        startServer(false).setNotice(1, NOTICE_URL);
        GameActivity game = launchGame();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
        WebView page = notice.findViewById(R.id.wv_skws_load_html);
        assertEquals(NOTICE_URL, shadowOf(page).getLastLoadedUrl());

        // The test calls the page's download listener as a tapped download would; it must start a
        // VIEW intent for that URL.
        shadowOf(page).getDownloadListener().onDownloadStart(UPDATE_URL, "", "", "application/vnd.android.package-archive", 1);
        assertEquals(UPDATE_URL, shadowOf(game).getNextStartedActivity().getDataString());

        TextView close = notice.findViewById(R.id.tv_skws_close_notice);
        assertEquals("关   闭", close.getText().toString());
        // Closing dismisses the notice at once; init follows once the looper runs.
        close.performClick();
        assertFalse(notice.isShowing());
        idleUntil(() -> channelCalls().contains("init"));
    }

    @Test
    public void noticeOfTypeTwoOnlyOffersExit() throws Exception {
        startServer(false).setNotice(2, NOTICE_URL);
        launchGame();
        TextView close = ShadowDialog.getLatestDialog().findViewById(R.id.tv_skws_close_notice);
        // With type 2, the close text is relabelled to exit.
        assertEquals("退出游戏", close.getText().toString());
    }

    @Test
    public void failedOrMalformedReplyGoesOn() {
        final List<String> finished = new ArrayList<String>();
        UpdateChecker checker = new UpdateChecker(new UpdateCallback() {
            @Override
            public void onFinished() {
                finished.add("finished");
            }
        });
        // Each of these four replies must call onFinished: result 0, result 1 with nothing else,
        // text that is not JSON, and null. So a failed check does not block start-up.
        checker.handleResponse("{\"result\":0}");
        checker.handleResponse("{\"result\":1}");
        checker.handleResponse("not json");
        checker.handleResponse(null);
        assertEquals(4, finished.size());
    }
}
