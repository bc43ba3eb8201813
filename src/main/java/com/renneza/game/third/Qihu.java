/*
 * Drives a game-center SDK through its Matrix class. init passes the current activity to
 * Matrix.init, and login launches ContainerActivity with login extras. doSdkPay builds a
 * fixed-amount order with getQihooPay, copies it into a Bundle with getPayIntent and hands the
 * intent to Matrix.invokeActivity. Results arrive asynchronously in the two static
 * IDispatcherCallback fields, which every call shares. pay does not take that path; it forwards
 * the order to ThirdSDKManager.smsPay.
 */
package com.renneza.game.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.ThirdSDKManager;
import com.renneza.game.api.JfySDK;
import com.renneza.game.thirdClass.qihu.QihooPayInfo;
import com.renneza.game.thirdClass.qihu.QihooUserInfo;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class Qihu {
	private static boolean ispay = false;
	private static String _orderId = null;
	/**
	 * Becomes true as soon as any login callback finishes, whatever data it carries; no code in
	 * this class sets it back to false.
	 */
	private static boolean isLogin = false;
	// 登陆回调接口监听器
	private static IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			isLogin = true;
		}
	};

	public static void init(JfySDK.LoginListener l) {
		Matrix.init(JfySDK.getInstance().getAct());

	}

	/**
	 * 获取登陆的Intent
	 * 
	 * @param isLandScape
	 *            True 横屏显示, False 竖屏
	 */
	private static Intent getLoginIntent(boolean isLandScape) {
		Intent intent = new Intent(JfySDK.getInstance().getAct(), ContainerActivity.class);
		intent.putExtra("screen_orientation", isLandScape);
		// ContainerActivity picks its screen from function_code; this class uses 257 for login and
		// 1025 for payment.
		intent.putExtra("function_code", 257);
		intent.putExtra("login_show_close_icon", true);

		intent.putExtra("support_offline", true);
		return intent;
	}

	/**
	 * 登陆
	 */
	public static void login() {
		// Login is always shown in landscape.
		Intent intent = getLoginIntent(true);
		Matrix.execute(JfySDK.getInstance().getAct(), intent, mLoginCallback);
	}

	public static void pay(JfyPayResponse _response) {
		// Hands the whole payment to ThirdSDKManager.smsPay, so the Matrix payment in doSdkPay is
		// not reached from here.
		ThirdSDKManager.getInstance().smsPay(_response);

	}

	public static void doSdkPay(QihooUserInfo usrinfo, boolean isLandScape) {
		// true 定额支付
		boolean isFixed = true;

		// isFixed is always true here, so the order amount is "100".
		QihooPayInfo mQihooPayInfo = getQihooPayInfo(isFixed);
		// 参数1:横竖屏的选择，true为横屏，false为竖屏
		Intent intent = getPayIntent(isLandScape, mQihooPayInfo);
		intent.putExtra("function_code", 1025); // 调用功能码:
												// 支付接口
		Matrix.invokeActivity(JfySDK.getInstance().getAct(), intent, mPayCallback);
	}

	protected static IDispatcherCallback mPayCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {

			// Null or empty data is ignored. Otherwise error_code is read with optInt, which gives
			// 0 when the key is missing, and a malformed string is only printed.
			if (!TextUtils.isEmpty(data)) {
				try {
					JSONObject json = new JSONObject(data);
					int errorCode = json.optInt("error_code");

					switch (errorCode) {
					default:
						break;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};

	protected static QihooPayInfo getQihooPayInfo(boolean isFixed) {
		QihooPayInfo mQihooPayInfo;

		// true gives an amount of "100" and false gives "0".
		if (isFixed) {
			mQihooPayInfo = getQihooPay("100");
		} else {
			mQihooPayInfo = getQihooPay("0");
		}
		return mQihooPayInfo;
	}

	private static QihooPayInfo getQihooPay(String moneyAmount) {
		String mQihooUserId = "123456";
		QihooPayInfo mQihooPayInfo = new QihooPayInfo();
		mQihooPayInfo.setQihooUserId(mQihooUserId);
		mQihooPayInfo.setMoneyAmount(moneyAmount);
		// The exchange rate is set, but getPayIntent does not copy it into the bundle.
		mQihooPayInfo.setExchangeRate("1");
		mQihooPayInfo.setProductName("test");
		mQihooPayInfo.setProductId("100");
		mQihooPayInfo.setNotifyUri("https://openapi.360.cn/status.html");
		mQihooPayInfo.setAppName("test");
		mQihooPayInfo.setAppUserName("test");
		mQihooPayInfo.setAppUserId("1888");
		// The order id is the current time in milliseconds as a string, so two orders built in the
		// same millisecond share an id.
		mQihooPayInfo.setAppOrderId(System.currentTimeMillis() + "");
		return mQihooPayInfo;
	}

	/**
	 * 
	 * 获取支付接口传递的intent
	 */
	protected static Intent getPayIntent(boolean isLandScape, QihooPayInfo pay) {
		Bundle mBundle = new Bundle();
		mBundle.putBoolean("screen_orientation", isLandScape);
		mBundle.putString("qihoo_user_id", pay.getQihooUserId());
		mBundle.putString("amount", pay.getMoneyAmount());
		mBundle.putString("product_name", pay.getProductName());
		mBundle.putString("product_id", pay.getProductId());
		mBundle.putString("notify_uri", pay.getNotifyUri());
		mBundle.putString("app_name", pay.getAppName());
		mBundle.putString("app_user_name", pay.getAppUserName());
		mBundle.putString("app_user_id", pay.getAppUserId());
		mBundle.putString("app_ext_1", pay.getAppExt1());
		mBundle.putString("app_ext_2", pay.getAppExt2());
		mBundle.putString("app_order_id", pay.getAppOrderId());
		mBundle.putInt("function_code", 1025); // 调用功能码:360收银台接口

		Intent mIntent = new Intent(JfySDK.getInstance().getAct(), ContainerActivity.class);
		// putExtras copies orientation, the order fields and function_code into the explicit
		// ContainerActivity intent.
		mIntent.putExtras(mBundle);

		return mIntent;
	}

}
