/*
 * Process-wide front for the game SDK. It holds the merged configuration, the game's activity, and
 * an IKWSdk implementation created by reflection from the sdkImplName key, and forwards lifecycle,
 * login, exit and splash calls to that implementation when present. The expected order is
 * initSuperConfigs from KWApplication, onCreate with the game activity, init, then login or pay.
 * init, pay and collectData call the server through HttpUtil and continue in callback objects that
 * reach back into this instance. Once a check in init fails, initFail stays set and blocks login,
 * pay and role reporting.
 */
package com.ralredex.abstractsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.KWRoleInfo;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.interf.IKWGameExitCallback;
import com.ralredex.abstractsdk.interf.IKWSdk;
import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.abstractsdk.interf.SuperLoginCallback;
import com.ralredex.abstractsdk.interf.SuperPayCallback;
import com.ralredex.abstractsdk.util.HttpUtil;
import com.ralredex.abstractsdk.util.SP;
import com.ralredex.update.GameExitHelper;
import com.ralredex.update.ParamXmlReader;
import com.ralredex.update.ReflectHelper;

import java.util.Map;
import java.util.TreeMap;

public class SuperKWSdk implements IKWSdk {
	public static final String TAG = SuperKWSdk.class.getSimpleName();
	private static SuperKWSdk instance;
	private Activity gameAct;
	/**
	 * Package-private so UpdateNoticeCallback and InitRetryCallback can call the implementation's
	 * init; stays null when sdkImplName is missing.
	 */
	IKWSdk ikwSdk;
	private Map<String, String> sdkConfigData;
	/**
	 * Assigned only true in this class and never cleared.
	 */
	private boolean initFail;
	/**
	 * Bound to the main looper; used for the fallback exit dialog.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private SuperKWSdk() {
	}

	/**
	 * Double-checked lazy creation: the lock is taken only while instance is still null.
	 */
	public static SuperKWSdk getInstance() {
		if (null == instance) {
			synchronized (SuperKWSdk.class) {
				if (null == instance) {
					instance = new SuperKWSdk();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Creates the server-side order. A non-empty showGoodsName replaces both the product name and
	 * the body; otherwise each is the count joined to the product name, so buyNum 100 and
	 * productName gold give 100gold. PayOrderCallback handles the reply with the same params,
	 * activity and callback.
	 */
	final void rhPay(Slm.LoginInfo loginInfo, Activity aty, final KWPayParams params,final SuperPayCallback callback) {
		TreeMap<String, String> orderParams = new TreeMap<String, String>();
		orderParams.put("cpOrderID", params.getGameOrderId());// 游戏订单号
		if (TextUtils.isEmpty(params.getShowGoodsName())) {
			orderParams.put("productName", params.getBuyNum() + params.getProductName());					// 商品名称，如：100云宝
		} else {
			orderParams.put("productName", params.getShowGoodsName());
		}
		if (TextUtils.isEmpty(params.getShowGoodsName())) {
			orderParams.put("productBody", params.getBuyNum() + params.getProductName());
		} else {
			orderParams.put("productBody", params.getShowGoodsName());
		}
		orderParams.put("money", String.valueOf(params.getPrice()));
		orderParams.put("username", loginInfo.getName());
		orderParams.put("userID", loginInfo.getUserid());
		orderParams.put("openid", loginInfo.getOpenid());
		orderParams.put("roleID", params.getRoleId());
		orderParams.put("roleName", params.getRoleName());
		orderParams.put("serverID", params.getServerId());
		orderParams.put("serverName", params.getServerName());
		orderParams.put("extension", params.getExtension());
		new HttpUtil().post(aty, "http://pay.api.sdkhost.example/api/Order/createOrder.html", orderParams, new PayOrderCallback(this, params, aty, callback));
	}

	public void applicationOncreate(Application application) {
		if (ikwSdk != null) {
			ikwSdk.applicationOncreate(application);
		}
	}

	@Override
	public synchronized void collectData(final Activity aty, final KWRoleInfo roleInfo, final Boolean collectFlag) {
		if (initFail) {
			Toast.makeText(aty, "sdk尚未初始化", Toast.LENGTH_SHORT).show();
			return;
		}
		TreeMap<String, String> params = new TreeMap<String, String>();
		Slm.LoginInfo loginInfo = SP.getLoginInfo(aty);
		params.put("userID", loginInfo.getUserid());  // 用户id
		params.put("openid", loginInfo.getOpenid());  
		params.put("roleID", roleInfo.getRoleId());  // 角色id
		// collectFlag must not be null, because it is unboxed here and null throws
		// NullPointerException; true is reported as type 1 and false as type 2.
		params.put("type", collectFlag ? "1" : "2");
		params.put("roleName", roleInfo.getRoleName());
		params.put("serverID", roleInfo.getServerId());     
		params.put("serverName", roleInfo.getServerName());  
		params.put("rolelevel", roleInfo.getRoleLevel());  
		params.put("balance", roleInfo.getBalance());
		params.put("vip", roleInfo.getVip());
		params.put("partyName", roleInfo.getPartyName());
		new HttpUtil().post(null, "http://pay.api.sdkhost.example/api/Mber/get_roleinfo.html", params, new RoleInfoReportCallback(this, aty, roleInfo ,collectFlag));
	}

	public Activity getContext() {
		return gameAct;
	}

	/**
	 * Returns null until initSuperConfigs has loaded the plugin file, and for any key that is not
	 * in the merged config.
	 */
	public String getDataName(String configName) {
		String value = null;
		if (sdkConfigData != null) {
			value = sdkConfigData.get(configName);
		}
		return value;
	}

	@Override
	public String getDeviceInfo() {
		// Cached in preferences under superDevice, so the implementation is asked only until a
		// value has been stored. An empty answer is replaced by no_device_info, which is stored
		// too. Uses gameAct as the context, so onCreate must have run.
		String superDevice = SP.getString(getContext(), "superDevice");
		if (TextUtils.isEmpty(superDevice)) {
			if (ikwSdk != null) {
				superDevice = ikwSdk.getDeviceInfo();
			}
			if (TextUtils.isEmpty(superDevice)) {
				superDevice = "no_device_info";
			}
			SP.put(getContext(), "superDevice", superDevice);
		}
		return superDevice;
	}

	/** SDK初始化，此方法需传入游戏的Activity */
	public synchronized void init(Activity activity, final SuperInitCallback callback) {
		// Before this point gameAct is set only by onCreate, so null here means onCreate was not
		// called; after the check, the passed activity replaces it.
		if (gameAct == null) {
			initFail = true;
			callback.onInitFail("请先执行：SuperKWSdk.getInstance().onCreate();");
			return;
		}
		gameAct = activity;
		String gameName = getDataName("gameName");
		if (TextUtils.isEmpty(gameName)) {
			initFail = true;
			callback.onInitFail("未在assets下配置kw9665_plugin_sdk.xml中的：gameName");
			return;
		}
		String id = getDataName("id");
		if (TextUtils.isEmpty(id)) {
			initFail = true;
			callback.onInitFail("未在assets下配置kw9665_plugin_sdk.xml中的：id");
			return;
		}
		TreeMap<String, String> params = new TreeMap<String, String>();
		// The reply decides the next step: UpdateNoticeCallback calls the implementation's init
		// whether the request fails or the update check finishes.
		params.put("version", getDataName("versionName"));
		new HttpUtil().post(activity, "http://pay.api.sdkhost.example/api/Other/update_notice.html", params, new UpdateNoticeCallback(this, activity, callback));
	}

	public void initSuperConfigs(Context context) {
		// Keys from kw9665_impl_sdk.xml overwrite equal keys from kw9665_plugin_sdk.xml; if the
		// plugin file yields null, the impl file's data is dropped as well.
		sdkConfigData = ParamXmlReader.loadParams(context, "kw9665_plugin_sdk.xml");
		Map<String, String> xmlData = ParamXmlReader.loadParams(context, "kw9665_impl_sdk.xml");
		if (sdkConfigData != null) {
			sdkConfigData.putAll(xmlData);
		}
		String sdkImplName = getDataName("sdkImplName");
		if (!TextUtils.isEmpty(sdkImplName)) {
			ikwSdk = (IKWSdk) ReflectHelper.newInstance(sdkImplName);
		}
	}

	@Override
	public synchronized void login(Activity activity, SuperLoginCallback loginCallback) {
		// Blocks only after a recorded init failure; a login before init has been called still
		// goes through.
		if (initFail) {
			Toast.makeText(activity, "sdk尚未初始化", Toast.LENGTH_SHORT).show();
			return;
		}
		if (ikwSdk != null) {
			ikwSdk.login(activity, loginCallback);
		}
	}

	@Override
	public void loginOut() {
		if (ikwSdk != null) {
			ikwSdk.loginOut();
		}
	}

	public void onActivityResult(Activity activity, final int requestCode, final int resultCode, Intent data) {
		Log.i(TAG, "9--onActivityResult");
		if (ikwSdk != null) {
			ikwSdk.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	/**
	 * Must run before init, because it stores the game activity that init checks and getDeviceInfo
	 * uses as a context. The numbered log tags of the forwarding methods follow lifecycle order,
	 * from 1 here to 9 in onActivityResult.
	 */
	public void onCreate(Activity activity) {
		Log.i(TAG, "1--onCreate");
		this.gameAct = activity;
		if (ikwSdk != null) {
			ikwSdk.onCreate(activity);
		}
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "8--onDestroy");
		if (ikwSdk != null) {
			ikwSdk.onDestroy(activity);
		}
	}

	public void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "7--onNewIntent");
		if (ikwSdk != null) {
			ikwSdk.onNewIntent(activity, intent);
		}
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "4--onPause");
		if (ikwSdk != null) {
			ikwSdk.onPause(activity);
		}
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "6--onRestart");
		if (ikwSdk != null) {
			ikwSdk.onRestart(activity);
		}
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "3--onResume");
		if (ikwSdk != null) {
			ikwSdk.onResume(activity);
		}
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "2--onStart");
		if (ikwSdk != null) {
			ikwSdk.onStart(activity);
		}
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "5--onStop");
		if (ikwSdk != null) {
			ikwSdk.onStop(activity);
		}
	}

	/**
	 * HFShow and HFShowCloseListener read this to report a cancelled payment, and skip the report
	 * when it is null.
	 */
	public SuperPayCallback payCallback;
	@Override
	public synchronized void pay(final Activity activity, final KWPayParams params, final SuperPayCallback callback) {
		if (initFail) {
			callback.onPayFail("sdk尚未初始化");
			return;
		}
		if (params == null) {
			callback.onPayFail("支付参数不可为null");
			return;
		}
		// The checks run in this order and stop at the first failure; the message gives the price
		// in fen, so 600 means six yuan.
		if (TextUtils.isEmpty(params.getProductName())) {
			callback.onPayFail("商品名称，如：云宝，不可为空");
			return;
		}
		if (params.getPrice() <= 0) {
			callback.onPayFail("支付价格，单位：分，需大于0");
			return;
		}
		if (params.getBuyNum() <= 0) {
			callback.onPayFail("道具/游戏币数量，需大于0， 如 100元宝 则传100");
			return;
		}
		final Slm.LoginInfo loginInfo = SP.getLoginInfo(activity);
		// Only userID and money go to this first request; PayCheckCallback keeps the activity,
		// params and login info for the steps that follow.
		TreeMap<String, String> checkParams = new TreeMap<String, String>();
		checkParams.put("userID", loginInfo.getUserid());
		checkParams.put("money", String.valueOf(params.getPrice()));
		new HttpUtil().post(activity, "http://pay.api.sdkhost.example/api/Order/select_payment.html", checkParams, new PayCheckCallback(this, callback, activity, params, loginInfo));
	}

	@Override
	public void sdkDestroy() {
		Log.i(TAG, "GameActivity--sdkDestroy");
		if (ikwSdk != null) {
			ikwSdk.sdkDestroy();
		}
	}

	@Override
	public void showExitGameDlg(Activity activity, IKWGameExitCallback gameExitCallback) {
		// After a failed init, the implementation is bypassed and a plain GameExitHelper dialog is
		// shown, driven by the main-looper handler.
		if (initFail) {
			new GameExitHelper(handler, activity, "", false).showExitDialog(gameExitCallback);
			return;
		}
		if (ikwSdk != null) {
			ikwSdk.showExitGameDlg(activity, gameExitCallback);
		}
	}

	@Override
	public void splashInit(KWSplashActivity kwSplashActivity) {
		// With no implementation, nothing calls back, so KWSplashActivity stays on its image.
		if (ikwSdk != null) {
			ikwSdk.splashInit(kwSplashActivity);
		}
	}
}
