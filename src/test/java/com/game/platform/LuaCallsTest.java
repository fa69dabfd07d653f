/*
 * Drives PlatformKw9665's static entry points against a launched GameActivity and checks the
 * outcome through two logs. lua() holds each message sent to Lua as "func:result", and
 * channelCalls() holds what the channel SDK was asked to do. The login flow needs an account set
 * first through KW9665Sdk.setAccount, so the pay and role tests begin with startAndLogin.
 * server.received gives the body the client posted to a path, or null if that path was never
 * called. Toast texts show which branch ran.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;

import com.king.zfypdc.kw9665.AppHost;
import com.king.zfypdc.kw9665.GameActivity;
import com.king.zfypdc.kw9665.R;
import com.kuaiwan.gamesdk.KW9665Sdk;
import com.ralredex.abstractsdk.HFShow;
import com.ralredex.abstractsdk.SuperKWSdk;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.interf.IKWGameExitCallback;
import com.ralredex.abstractsdk.util.SP;
import com.ralredex.update.GameExitHelper;
import com.ut.device.UTDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The static calls that the game's Lua scripts make, through the app as it joins itself. */
public class LuaCallsTest extends AppHost {
    /**
     * Both createRole and loginSuccess post here; the type field tells them apart.
     */
    private static final String ROLE_INFO = "/api/Mber/get_roleinfo.html";

    private GameActivity startAndLogin(boolean h5Pay) throws Exception {
        startServer(h5Pay);
        GameActivity game = launchGame();
        KW9665Sdk.setAccount("player", "20001");
        // awaitRequest waits until the login request's loading dialog closes. idleUntil then waits
        // for Lua's answer, which follows the handling of the reply.
        awaitRequest(() -> PlatformKw9665.login(1));
        idleUntil(() -> lua().size() > 0);
        return game;
    }

    private static void pay(int luaFunc, int money) {
        // Money is given as 6 and reaches the order request as 600. The 60 shows up as the count
        // in the channel's gamePay text.
        PlatformKw9665.pay(luaFunc, "game-order-1", money, "元宝", 60, "r1", "hero", "s1", "server 1", "3");
    }

    @Test
    public void loginAnswersLuaWithServerLoginAndSwitchAccountReachesLua() throws Exception {
        GameActivity game = startAndLogin(false);
        Slm.LoginInfo saved = SP.getLoginInfo(game);
        assertEquals("player", saved.getName());
        // channelUserID must equal the id set on the channel account, so the server login is built
        // from the channel login.
        assertEquals("20001", server.received("/api/Mber/login.html").getString("channelUserID"));
        // Lua's login answer is "<func>:success|openid|token" with the values just stored, so the
        // reply and the stored login agree.
        assertEquals("1:success|" + saved.getOpenid() + "|" + saved.getToken(), lua().get(0));

        // Changing the channel account after login must reach Lua as a floatSwitchAccount call.
        KW9665Sdk.setAccount("other", "20002");
        idleUntil(() -> lua().contains("floatSwitchAccount:"));
    }

    @Test
    public void loginWithoutAccountAnswersFaild() throws Exception {
        startServer(false);
        launchGame();
        // With no setAccount, the channel login has no account and Lua gets "1:faild". The
        // asserted toast ends at its colon with no reason after it.
        PlatformKw9665.login(1);
        idleUntil(() -> lua().contains("1:faild"));
        assertEquals("登录失败：", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelPayGetsServerOrderAndAnswersLua() throws Exception {
        startAndLogin(false);
        // The pay result here is PAY_FAILED, the value endProcess restores after each test, so
        // this pay fails after the order is created.
        pay(2, 6);
        idleUntil(() -> lua().contains("2:faild"));
        JSONObject order = server.received("/api/Order/createOrder.html");
        assertEquals("game-order-1", order.getString("cpOrderID"));
        // The money field is the price times 100: 6 gives 600.
        assertEquals("600", order.getString("money"));
        String channelPay = channelCalls().get(channelCalls().size() - 1);
        // The channel call carries the server's order id, KW followed by digits, and price 6, the
        // amount Lua passed.
        assertTrue(channelPay, channelPay.matches("gamePay 60元宝 orderId=KW\\d+ price=6"));
        assertEquals("支付失败：", ShadowToast.getTextOfLatestToast());

        // With the channel result switched, the same path succeeds; func id 3 keeps its answer
        // apart from the earlier 2.
        KW9665Sdk.setPayResult(KW9665Sdk.PAY_SUCCESS);
        pay(3, 6);
        idleUntil(() -> lua().contains("3:success"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5PayShowsSignedPageAndCloseCancels() throws Exception {
        // With h5Pay true, paying starts an activity carrying the pay parameters instead of
        // calling the channel pay.
        GameActivity game = startAndLogin(true);
        pay(2, 6);
        idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        // The parameters travel as a parcelable extra named payParams, which is why KWPayParams
        // must survive a Parcel round trip.
        assertEquals("game-order-1", intent.<KWPayParams>getParcelableExtra("payParams").getGameOrderId());

        HFShow page = Robolectric.buildActivity(HFShow.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_udh_brow);
        // HFShow loads a GET URL built from the order. Its query holds the game order id, money as
        // 600, and the stored userid, and it ends with a 32-hex-digit sign.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://pay.api.sdkhost.example/payment/Index/pay_h5.html?"));
        assertTrue(url, url.contains("cpOrderID=game-order-1&") && url.contains("money=600&"));
        assertTrue(url, url.contains("userID=" + SP.getLoginInfo(game).getUserid() + "&"));
        assertTrue(url, url.matches(".*&sign=[0-9a-f]{32}"));

        // Closing the page finishes HFShow and reports a cancel. Lua sees this as faild under the
        // same func id, with a toast of its own.
        page.findViewById(R.id.iv_udh_close).performClick();
        assertTrue(page.isFinishing());
        idleUntil(() -> lua().contains("2:faild"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payOfNoPriceFailsBeforeAnyRequest() throws Exception {
        // No login here: a price of 0 is rejected before any request, so select_payment is never
        // posted.
        startServer(false);
        launchGame();
        pay(2, 0);
        idleUntil(() -> lua().contains("2:faild"));
        assertEquals("支付失败：支付价格，单位：分，需大于0", ShadowToast.getTextOfLatestToast());
        assertNull(server.received("/api/Order/select_payment.html"));
    }

    @Test
    public void roleReportsReachServerAndChannel() throws Exception {
        GameActivity game = startAndLogin(false);
        // A levelUp submission sends no role report, so the path stays null.
        PlatformKw9665.submitLoginInfo("levelUp", "r1", "hero", "s1", "server 1", "4", "0", "0", "");
        assertNull(server.received(ROLE_INFO));

        PlatformKw9665.submitLoginInfo("createRole", "r1", "hero", "s1", "server 1", "1", "0", "0", "");
        // createRole reaches the channel as getRoleInfo, and the server with type 1 plus the
        // stored userid and openid.
        idleUntil(() -> channelCalls().contains("getRoleInfo roleId=r1 roleName=hero"));
        JSONObject role = server.received(ROLE_INFO);
        assertEquals("1", role.getString("type"));
        assertEquals(SP.getLoginInfo(game).getUserid(), role.getString("userID"));
        assertEquals(SP.getLoginInfo(game).getOpenid(), role.getString("openid"));

        PlatformKw9665.submitLoginInfo("loginSuccess", "r1", "hero", "s1", "server 1", "1", "0", "0", "");
        // loginSuccess posts to the same path with type 2; the wait ends once received returns the
        // new body instead of the type 1 one.
        idleUntil(() -> "2".equals(server.received(ROLE_INFO).optString("type")));
    }

    @Test
    public void exitDialogCancelGoesOnAndConfirmDestroys() throws Exception {
        startServer(false);
        GameActivity game = launchGame();
        // After a successful init, exitGame shows an alert. Its negative button keeps the activity
        // running, and the channel gets no destroy.
        PlatformKw9665.exitGame(1);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !exit.isShowing());
        assertFalse(game.isFinishing());
        assertFalse(channelCalls().contains("destroy"));

        PlatformKw9665.exitGame(1);
        // The positive button finishes the activity, and the channel then sees destroy.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(game::isFinishing);
        assertTrue(channelCalls().contains("destroy"));
    }

    @Test
    public void exitAfterFailedInitShowsOwnDialog() throws Exception {
        // A plain Activity that skipped SuperKWSdk.onCreate makes init fail. exitGame then shows a
        // dialog of its own, whose positive button closes it without finishing the activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformKw9665.initPlatform(activity);
        PlatformKw9665.exitGame(1);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("大侠确定要退出游戏嘛！", shadowOf(exit).getMessage());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitCancelClosesTheHelpersProgress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Constructing the helper with true shows a progress dialog at once, before any exit
        // dialog.
        GameExitHelper helper = new GameExitHelper(new Handler(), activity, "退出", true);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        helper.showExitDialog(new IKWGameExitCallback() {
            public void onGameExit() {
            }

            public void onGameDestroyResource() {
            }

            public void cancelExit() {
            }
        });
        // Pressing the exit dialog's positive button also dismisses that earlier progress dialog,
        // even though the callback does nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !progress.isShowing());
    }

    @Test
    public void changeAccountTipCallsLuaSwitchAccount() throws Exception {
        startServer(false);
        launchGame();
        // Confirming the tip's alert sends Lua the same floatSwitchAccount message that an account
        // switch produces.
        PlatformKw9665.changeAccountTip();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> lua().contains("floatSwitchAccount:"));
    }

    @Test
    public void clipboardKeepsText() throws Exception {
        startServer(false);
        launchGame();
        // The clipboard must give back the exact text, Chinese characters included.
        AppUtils.setClipText("礼包码 KW9665");
        assertEquals("礼包码 KW9665", AppUtils.getClipText());
    }

    @Test
    public void deviceInfoComesFromChannelThenFromStorage() throws Exception {
        startServer(false);
        GameActivity game = launchGame();
        // The first read comes from UTDevice and is stored under superDevice. Later reads return
        // the stored value, as the overwrite shows.
        String device = SuperKWSdk.getInstance().getDeviceInfo();
        assertEquals(UTDevice.getUtdid(game), device);
        assertEquals(device, SP.getString(game, "superDevice"));
        SP.put(game, "superDevice", "stored-device");
        assertEquals("stored-device", SuperKWSdk.getInstance().getDeviceInfo());
    }
}
