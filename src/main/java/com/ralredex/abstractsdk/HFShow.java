/*
 * Shows the web payment page for one order in a full-screen WebView. onCreate reads the
 * KWPayParams passed in the intent and the stored login info, and puts the order, user, role and
 * device fields into a sorted map. It signs a fixed subset of those fields with an MD5 digest. It
 * then loads the payment page, passing the non-empty fields plus the signature as query
 * parameters. Leaving the page with the back key when there is no web history, or with the close
 * button in HFShowCloseListener, reports a cancel through SuperKWSdk's payCallback.
 */
package com.ralredex.abstractsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralredex.abstractsdk.bean.KWPayParams;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.util.SP;
import com.ralredex.update.ResourceIds;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class HFShow extends Activity {
	/**
	 * Created in onCreate and set to null in onDestroy; onBackPressed assumes it is still present.
	 */
	private WebView wv_udh_brow;
	private KWPayParams payParams;

	private WebViewClient webViewClient = new HFShowWebViewClient(this);
	private WebChromeClient client = new HFShowChromeClient(this);

	/**
	 * Returns the lowercase hex MD5 of the input's bytes in the platform default charset, always
	 * 32 characters, or null if anything throws. Each byte gives two characters, high nibble
	 * first: for 0xAB (-85 as a Java byte), -85 >> 4 is -6, which masked with 0xf gives 10 for
	 * 'a', and -85 & 0xf gives 11 for 'b'.
	 */
	private String getStringMD5(String sInput) {
		char[] hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			byte[] btInput = sInput.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				str[k++] = hexDigits[byte0 >> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page's own history; only when there is none does it count as
		// cancelling the payment and close the screen.
		if (wv_udh_brow.canGoBack()) {
			wv_udh_brow.goBack();
		} else {
			if (SuperKWSdk.getInstance().payCallback != null) {
				SuperKWSdk.getInstance().payCallback.onPayCancel();
			}
			finish();
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payParams = getIntent().getParcelableExtra("payParams");
		setContentView(ResourceIds.getLayoutId("ui_deal_hp"));
		wv_udh_brow = findViewById(ResourceIds.getViewId("wv_udh_brow"));
		findViewById(ResourceIds.getViewId("iv_udh_close")).setOnClickListener(new HFShowCloseListener(HFShow.this));
		WebSettings settings = wv_udh_brow.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// With caching off, every visit fetches the payment page again from the server.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		wv_udh_brow.setWebChromeClient(client);
		wv_udh_brow.setWebViewClient(webViewClient);
		Slm.LoginInfo loginInfo = SP.getLoginInfo(this);

		// A TreeMap keeps keys in case-sensitive order, so the query string lists Uchannelid first
		// (uppercase sorts before lowercase), then appId, cpOrderID, device, money and so on, with
		// userID before username.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("appId", SuperKWSdk.getInstance().getDataName("id"));
		params.put("Uchannelid", SuperKWSdk.getInstance().getDataName("channelId"));
		params.put("device", SuperKWSdk.getInstance().getDeviceInfo());
		params.put("cpOrderID", payParams.getGameOrderId());// CP订单号
		params.put("money", payParams.getPrice() + "");
		params.put("username", loginInfo.getName());
		params.put("userID", loginInfo.getUserid());
		params.put("roleID", payParams.getRoleId());
		params.put("roleName", payParams.getRoleName());
		params.put("serverID", payParams.getServerId());
		params.put("serverName", payParams.getServerName());
		params.put("productName", payParams.getBuyNum() + payParams.getProductName());//商品名称金额，如：100云宝
		params.put("productBody", payParams.getBuyNum() + payParams.getProductName());// 商品描述金额，如：100云宝
		// Seconds since the epoch; this value is also one of the signed fields.
		params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		params.put("openid", loginInfo.getOpenid());
		// The signed string follows this fixed order, not the map's order, and includes every key
		// even when its value is empty; a null value is written as the text null by string
		// concatenation.
		String[] keys = new String[] { "Uchannelid", "appId", "money", "openid", "userID", "time" };// 参与签名的字段
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			String value = params.get(key);
			sb.append(key + "=" + value + "&");
		}
		// Drops the trailing &, so with values c, a, 600, o, u, t the string becomes
		// Uchannelid=c&appId=a&money=600&openid=o&userID=u&time=t before the || and key text are
		// appended.
		sb.deleteCharAt(sb.length() - 1);
		sb.append("||SIGN_KEY_PLACEHOLDER");// 签名密钥
		String sign = getStringMD5(sb.toString());// 得到签名

		StringBuilder urlParameter = new StringBuilder();
		// Unlike the signed string, this covers every key in the map, and values are appended
		// exactly as they are.
		for (Map.Entry<String, String> entry : params.entrySet()) {// 剔除空值的参数
			String key = entry.getKey();
			String value = entry.getValue();
			if (!TextUtils.isEmpty(value)) {
				urlParameter.append(key + "=" + value + "&");
			}
		}

		// The sign parameter goes after the collected pairs, which already end in &.
		String urlParams = new StringBuilder().append("http://pay.api.sdkhost.example/payment/Index/pay_h5.html?").append(urlParameter).append("&sign=").append(sign).toString();
		Log.i("test", "urlParameter:" + urlParams);
		wv_udh_brow.loadUrl(urlParams);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wv_udh_brow != null) {
			// Child views are removed before the WebView is destroyed; any error from destroy is
			// ignored, and the field is cleared so the view can be collected.
			wv_udh_brow.removeAllViews();
			try {
				wv_udh_brow.destroy();
			} catch (Throwable ex) {
			}
			wv_udh_brow = null;
		}
	}
}
