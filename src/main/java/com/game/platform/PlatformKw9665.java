/*
 * Bridges Lua game code to the channel SDK wrapped by SuperKWSdk. Lua calls static methods such as
 * login, pay and exitGame, which move onto the UI thread, call the SDK and report back. Results
 * reach Lua in two ways: recallLua calls the one-shot Lua function handle last stored by
 * setLuaFunc, while javaCallLuaFunc calls a named global Lua function, and both run on the GL
 * thread. Every method shares the static activity set by initPlatform or setCurrentActivity, so
 * initPlatform must run first or the UI-thread calls fail on a null activity.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.ralredex.abstractsdk.SuperKWSdk;
import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.KWRoleInfo;
import com.ralredex.abstractsdk.bean.LoginResult;
import com.ralredex.abstractsdk.interf.IKWGameExitCallback;
import com.ralredex.abstractsdk.interf.SuperInitCallback;
import com.ralredex.abstractsdk.interf.SuperLoginCallback;
import com.ralredex.abstractsdk.interf.SuperPayCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformKw9665 {
	/**
	 * Used by every method for dialogs, toasts and SDK calls, and replaced whenever
	 * setCurrentActivity is called.
	 */
	private static Activity _gameActivity = null;
	private static final String TAG = "JNI_GameSdk";
	/**
	 * Lua function handle that the next recallLua calls and then releases; each login, pay or
	 * similar call overwrites it, so only the latest request gets a reply.
	 */
	private static int _luaFunc = 0;

	public static void setLuaFunc(final int luaFunc) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + luaFunc);
		_luaFunc = luaFunc;
	}

	/**
	 * Copies the current handle into the runnable at call time, so a later setLuaFunc does not
	 * redirect a reply already queued; the call itself runs on the GL thread through queueEvent.
	 */
	public static void recallLua(final String data) {
		class LuaRunnable implements Runnable {
			public LuaRunnable(int luaFunc, String data) {
				this.luaFunc = luaFunc;
				this.data = data;
			}

			public int luaFunc;
			public String data;

			@Override
			public void run() {
				try {
					Log.e(TAG, "recallLua calling...luaFunc=" + luaFunc
							+ ";dataLength=" + (this.data == null ? 0 : this.data.length()));
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc,
							this.data);
					// Releasing right after the call makes each handle single-use, so a second
					// reply to the same handle would reach a released function.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}
		LuaRunnable r = new LuaRunnable(_luaFunc, data);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(r);
	}

	/**
	 * Calls a global Lua function by name with one string argument, queued onto the GL thread;
	 * unlike recallLua, nothing is released afterwards.
	 */
	public static void javaCallLuaFunc(final String luaFunctionName, final String value) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName="
							+ luaFunctionName + ";value=" + value);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
							luaFunctionName, value);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void changeAccountTip() {
		AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
		ab.setMessage("请重新登录游戏！");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				javaCallLuaFunc("floatSwitchAccount", "");// 切换账号
			}
		});
		// Because the dialog cannot be cancelled, the only way out is the button, which always
		// asks Lua to switch account.
		ab.setCancelable(false);
		ab.show();
	}

 
	public static void destroyGame() {
		_gameActivity.finish();
		// Ends the whole process right after finishing the activity, so no code after this call
		// runs.
		System.exit(0);
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	/**
	 * Stores the activity before SDK init so that showToast in the failure callback has a context;
	 * exceptions from init are logged and not rethrown.
	 */
	public static void initPlatform(final Activity gameActivity) {
		_gameActivity = gameActivity;
		try{
			SuperKWSdk.getInstance().init(_gameActivity,new SuperInitCallback() {
				@Override
				public void onInitSuccess() {
				}
				@Override
				public void onInitFail(String msg) {
					showToast("初始化失败:" + msg);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public static void setCurrentActivity(final Activity gameActivity) {
		Log.e(TAG, "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}

	public static void onResume() {

	}

	public static void onPause() {

	}

	public static void onDestroy() {

	}

	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");
					// Set on the UI thread before the SDK call so the login callbacks below reply
					// to this request's handle.
					setLuaFunc(luaFunc);
					SuperKWSdk.getInstance().login(_gameActivity,new SuperLoginCallback() {
						@Override
						public void onLoginSuccess(LoginResult loginResult) {
							Log.w("test", "用户名：" + loginResult.getUserName());
							Log.w("test", "用户id：" + loginResult.getUserId());
							Log.w("test", "登录标识taken已获取");
							// The success reply to Lua is one pipe-separated string, e.g. user id
							// 42 and session abc give "success|42|abc"; a failure sends "faild"
							// instead.
							String ret = "success" + "|"
									+ loginResult.getUserId() + "|"
									+ loginResult.getSessionid();
							recallLua(ret);
						}
						@Override
						public void onLoginFail(String msg) {
							showToast("登录失败：" + msg);
							recallLua("faild");
						}
						@Override
						public void onGameBeforeLoginOperate() {
							// Raised when the SDK asks for an account switch; the Lua global
							// floatSwitchAccount is called, and the stored handle is left in
							// place.
							javaCallLuaFunc("floatSwitchAccount", "");
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void switchAccount(final int luaFunc) {
		Log.e(TAG, "switchAccount calling...");
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "switchAccount run calling...");
					setLuaFunc(luaFunc);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");
					setLuaFunc(luaFunc);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void pay(final int luaFunc, final String orderId,
			final int money, final String productName, final int gameMoney,
			final String roleId, final String roleName, final String serverId,
			final String serverName, final String lv) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");
					setLuaFunc(luaFunc);
					// No show name is set here, so the SDK implementation builds one from
					// gameMoney and the fixed product name, e.g. 60 gives "60元宝"; money arrives in
					// yuan, so 6 is sent as 600.
					KWPayParams payParams = new KWPayParams();
					payParams.setGameOrderId(orderId);
					payParams.setProductName("元宝");// 道具名称
					payParams.setBuyNum(gameMoney);// 购买商品数量
					payParams.setPrice(money * 100);// 元转为分
					payParams.setServerName(serverName);// 区服名称
					payParams.setServerId(serverId);// 区服id
					payParams.setRoleName(roleName);// 角色名称
					payParams.setRoleId(roleId);// 角色id
					payParams.setRoleLevel(lv);// 角色等级
					SuperKWSdk.getInstance().pay(_gameActivity, payParams,new SuperPayCallback() {
						@Override
						public void onPaySuccess() {
							showToast("支付成功");
							recallLua("success");
						}

						@Override
						public void onPayFail(String msg) {
							showToast("支付失败：" + msg);
							recallLua("faild");
						}

						@Override
						public void onPayCancel() {
							showToast("支付取消");
							recallLua("faild");
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exit calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");
					// The SDK's exit dialog drives the flow; only onGameExit leads to this class's
					// own confirmation, whose OK destroys the SDK, finishes the activity and ends
					// the process, while Cancel just closes it.
					SuperKWSdk.getInstance().showExitGameDlg(_gameActivity,new IKWGameExitCallback() {
						@Override
						public void onGameExit() {
							new AlertDialog.Builder(_gameActivity)
									.setTitle("退出")
									.setMessage("是否退出游戏?")
									.setPositiveButton(
											"确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													SuperKWSdk.getInstance().sdkDestroy();
													_gameActivity.finish();
													System.exit(0);
												}
											})
									.setNegativeButton("取消", null).show();
						}

						@Override
						public void onGameDestroyResource() {

						}

						@Override
						public void cancelExit() {

						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	// 上报角色数据
	public static void submitLoginInfo(final String action,
			final String roleId, final String roleName,
			final String serverId, final String serverName, final String lv,
			final String vip, final String roleMoney, final String unionName) {
		// Runs on the caller's thread, and action must be non-null. createRole reports with the
		// create flag true and loginSuccess with false; levelUp only logs, and any other action
		// builds the role info without sending it.
		KWRoleInfo kwRoleInfo = new KWRoleInfo();
		kwRoleInfo.setServerName(serverName);
		kwRoleInfo.setServerId(serverId);
		kwRoleInfo.setRoleName(roleName);
		kwRoleInfo.setRoleId(roleId);
		kwRoleInfo.setRoleLevel(lv);
		kwRoleInfo.setBalance(roleMoney);
		kwRoleInfo.setVip(vip);
		kwRoleInfo.setPartyName(unionName);

		if (action.equals("levelUp")) {
			Log.e(TAG, "=====levelUp===" + action + lv);
		} else if (action.equals("createRole")) {
			// 角色创建完成之后上报角色信息
			SuperKWSdk.getInstance().collectData(_gameActivity, kwRoleInfo,true);
			
		} else if (action.equals("loginSuccess")) {
			if (roleName.equals("")){
			}

			SuperKWSdk.getInstance().collectData(_gameActivity, kwRoleInfo,false);
			
		}
	}

	private static void showToast(String text) {
		Toast.makeText(_gameActivity, text, Toast.LENGTH_LONG).show();
	}
}
