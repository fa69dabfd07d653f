/*
 * Runs the app once, outside the test suite, and prints what a user would see: the activities
 * launched, then, after init, login, createRole and pay, the toasts, dialogs and Lua calls each
 * step added. Three counters remember how far each list has been printed, so report shows only
 * what is new. Each report must therefore follow its step, in order.
 */
package com.king.zfypdc.kw9665;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.platform.PlatformKw9665;
import com.kuaiwan.gamesdk.KW9665Sdk;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The README's start command, not a test (the test run leaves it out): Robolectric hosts the app as
 * Android would, and this prints each screen, toast, dialog and call to Lua on the way.
 */
public class RunApp extends AppHost {
    private int toasts;
    private int dialogs;
    private int luaCalls;

    public static void main(String[] args) {
        // JUnitCore runs run() through the Robolectric runner inherited from AppHost; the exit
        // code is 0 only if it passed.
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        startServer(false);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("screen: KWSplashActivity");
        System.out.println("screen: " + launchGame().getClass().getName());
        idleUntil(() -> channelCalls().contains("init"));
        report("init done");

        KW9665Sdk.setAccount("player", "20001");
        PlatformKw9665.login(1);
        // luaCalls still holds the count printed by the last report, so this waits for at least
        // one new Lua message.
        idleUntil(() -> lua().size() > luaCalls);
        report("login");
        PlatformKw9665.submitLoginInfo("createRole", "r1", "hero", "s1", "server 1", "1", "0", "0", "");
        idleUntil(() -> channelCalls().toString().contains("getRoleInfo"));
        report("createRole");
        PlatformKw9665.pay(2, "game-order-1", 6, "元宝", 60, "r1", "hero", "s1", "server 1", "1");
        idleUntil(() -> lua().size() > luaCalls);
        report("pay");
    }

    private void report(String step) {
        System.out.println("after " + step + ":");
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The loop starts from the field's current value, which is where the previous report
        // stopped.
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("  toast: " + shadowOf(shownToasts.get(toasts)).getTextOfLatestToast());
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            Dialog dialog = shownDialogs.get(dialogs);
            // Only an AlertDialog has a message here; other dialogs, and empty messages, print as
            // loading.
            CharSequence message = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : null;
            System.out.println("  dialog: " + (TextUtils.isEmpty(message) ? "loading" : message));
        }
        List<String> calls = lua();
        for (; luaCalls < calls.size(); luaCalls++) {
            System.out.println("  lua: " + calls.get(luaCalls));
        }
    }
}
