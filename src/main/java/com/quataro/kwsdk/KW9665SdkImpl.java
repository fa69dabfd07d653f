/*
 * Implements the IKWSdk interface on top of the KW9665Sdk channel library, translating each call
 * and callback between the two. A single state field orders the lifecycle: init moves it to
 * StateInited, and login requires at least that state. After the channel login succeeds, the
 * channel's user data is posted to a login server, and success is reported only once the server's
 * JSON reply has result 1. Pay passes the price through SP.fenToyuan and builds a display name,
 * while exit and lifecycle hooks are forwarded mostly unchanged.
 */
package com.quataro.kwsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.kuaiwan.gamesdk.KW9665Sdk;
import com.kuaiwan.gamesdk.interf.ExitGameCallback;
import com.kuaiwan.gamesdk.interf.KWSdkGamePayCallback;
import com.kuaiwan.gamesdk.interf.LoginCallback;
import com.kuaiwan.gamesdk.interf.RoleInfoCallback;
import com.ralredex.abstractsdk.KWSplashActivity;
import com.ralredex.abstractsdk.SuperKWSdk;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.KWRoleInfo;
import com.ralredex.abstractsdk.bean.LoginResult;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.interf.HttpResultCallback;
import com.ralredex.abstractsdk.interf.IKWGameExitCallback;
import com.ralredex.abstractsdk.interf.IKWSdk;
import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.abstractsdk.interf.SuperLoginCallback;
import com.ralredex.abstractsdk.interf.SuperPayCallback;
import com.ralredex.abstractsdk.util.HttpUtil;
import com.ralredex.abstractsdk.util.SP;
import com.ut.device.UTDevice;

import java.util.TreeMap;

public class KW9665SdkImpl implements IKWSdk {
	private static final String TAG = KW9665SdkImpl.class.getSimpleName();

	/**
	 * Written from SDK and HTTP callbacks as well as from init and login; every login failure
	 * resets it to StateInited so the user can retry.
	 */
	private SDKState state = SDKState.StateDefault;

	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogining, StateLogined
	}

	@Override
	public String getDeviceInfo() {
		// The device id comes from UTDevice using the SDK-wide context, not the activity passed to
		// lifecycle calls.
		return UTDevice.getUtdid(SuperKWSdk.getInstance().getContext());
	}

	@Override
	public void onCreate(Activity act) {

	}

	@Override
	public void onResume(Activity act) {
		KW9665Sdk.onResume(act);
	}

	@Override
	public void onPause(Activity act) {
		KW9665Sdk.onPause(act);
	}

	@Override
	public void onStart(Activity act) {

	}

	@Override
	public void onRestart(Activity act) {

	}

	@Override
	public void onStop(Activity act) {

	}

	@Override
	public void onDestroy(Activity act) {

	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {

	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		// Only a result code equal to this fixed value is logged; nothing else reacts to activity
		// results.
		if (78430 == resultCode) {
			Log.w("test", "centrer-closed");
		}
	}

	@Override
	public void applicationOncreate(Application app) {

	}

	@Override
	public void splashInit(KWSplashActivity splashActivity) {
		splashActivity.normalSplash();
	}

	@Override
	public void init(final Activity act, final SuperInitCallback initCallback) {
		// Only a second init after success is rejected; a call made while StateIniting, or after
		// login has moved the state on, runs init again and resets the state to StateInited.
		if (SDKState.StateInited == this.state) {
			initCallback.onInitFail("请不要重复初始化！");
			return;
		}
		this.state = SDKState.StateIniting;
		KW9665Sdk.init(act);
		this.state = SDKState.StateInited;
		initCallback.onInitSuccess();
	}

	@Override
	public void login(final Activity act, final SuperLoginCallback loginCallback) {
		// Ordinal check: StateDefault (0) and StateIniting (1) are below StateInited (2) and fail,
		// while StateLogining and StateLogined pass, so a new login during one already in progress
		// is allowed.
		if (SDKState.StateInited.ordinal() > this.state.ordinal()) {
			loginCallback.onLoginFail("sdk尚未初始化！");
			return;
		}
		this.state = SDKState.StateLogining;
		KW9665Sdk.judgeToLogin(act, new LoginCallback() {
			@Override
			public void switchAccount() {
				// Forwarded as onGameBeforeLoginOperate, and the state stays at StateLogining.
				loginCallback.onGameBeforeLoginOperate();
			}

			@Override
			public void loginSuccess(String username, String userid,
					String sessionid) {
				// Verify the channel login on the server before reporting success
				TreeMap<String, String> map = new TreeMap<String, String>();
				// TreeMap keeps the keys in sorted order: channelUserID, channelUserName,
				// extension.
				map.put("channelUserID", userid);
				map.put("channelUserName", username);
				// Packs the raw channel values into one field, e.g.
				// "username=a|userid=7|sessionid=s".
				String extension = "username=" + username + "|userid=" + userid
						+ "|sessionid=" + sessionid;
				map.put("extension", extension);
				new HttpUtil().post(act, "https://login.platform.example/api/Mber/login.html",
						map, new HttpResultCallback() {

							@Override
							public void onSuccess(String str) {
								Slm loginMsg = new Gson().fromJson(str,
										Slm.class);
								// Any parsed result other than 1 counts as failure; on success the
								// user info saved to SP, not the channel values, becomes the login
								// result passed up.
								if (1 == loginMsg.getResult()) {
									SP.saveLoginInfo(act, loginMsg.getInfo()); 
									state = SDKState.StateLogined;
									loginCallback.onLoginSuccess(new LoginResult(
											loginMsg.getInfo().getName(),
											loginMsg.getInfo().getOpenid(),
											loginMsg.getInfo().getToken(), ""));
								} else {
									state = SDKState.StateInited;
									loginCallback.onLoginFail("登录认证失败");
								}
							}

							@Override
							public void onFail(String str) {
								state = SDKState.StateInited;
								loginCallback.onLoginFail("登录认证失败");
							}
						});
			}

			@Override
			public void loginFailed() {
				state = SDKState.StateInited;
				// A channel login failure passes an empty message, unlike the server failures
				// above.
				loginCallback.onLoginFail("");
			}
		});

	}

	@Override
	public void loginOut() {
		KW9665Sdk.loginOut();
	}

	@Override
	public void collectData(Activity act, KWRoleInfo roleInfo,
			Boolean isCreateRole) {
		KW9665Sdk.getRoleInfo(roleInfo.getRoleId(), roleInfo.getRoleName(),
				roleInfo.getRoleLevel(), roleInfo.getServerId(),
				roleInfo.getServerName(), new RoleInfoCallback() {

					@Override
					public void OnSuccess() {
						Log.d(TAG, "collectData-OnSuccess");

					}

					@Override
					public void OnFailed(String error) {
						Log.d(TAG, "collectData-OnFailed--" + error);
					}
				});
	}

	@Override
	public void pay(final Activity act, final KWPayParams payParams,
			final SuperPayCallback payCallback) {
		// The converted value is cast to int, so any fractional part is dropped before it is sent
		// as a string.
		int totalPriceYuan = (int) SP.fenToyuan(payParams.getPrice() + "");
		// Falls back to the buy count followed by the product name, e.g. 60 and 元宝 give "60元宝",
		// when no show name is set.
		String showGoodsName = TextUtils
				.isEmpty(payParams.getShowGoodsName()) ? (payParams.getBuyNum() + payParams
				.getProductName()) : payParams.getShowGoodsName();
		KW9665Sdk.gamePay(act, showGoodsName, payParams.getGameOrderId(),
				String.valueOf(totalPriceYuan), payParams.getRoleId(),
				payParams.getServerId(), new KWSdkGamePayCallback() {

					@Override
					public void OnPaySuccess() {
						payCallback.onPaySuccess();
					}

					@Override
					public void OnPayFailed() {
						// The channel gives no reason for a failed payment, so the message passed
						// up is empty.
						payCallback.onPayFail("");
					}

					@Override
					public void OnPayCancel() {
						payCallback.onPayCancel();
					}
				});
	}

	@Override
	public void sdkDestroy() {
		KW9665Sdk.destroy();
	}

	@Override
	public void showExitGameDlg(final Activity act,
			final IKWGameExitCallback gameExitCallback) {
		KW9665Sdk.showExitGameDlg(new ExitGameCallback() {

			@Override
			public void destroyBeforeExit() {
				// Goes through SuperKWSdk rather than calling KW9665Sdk directly, then tells the
				// game to release its resources.
				SuperKWSdk.getInstance().sdkDestroy();
				gameExitCallback.onGameDestroyResource();
			}

			@Override
			public void cancelExit() {
				gameExitCallback.cancelExit();
			}
		});
	}
}
