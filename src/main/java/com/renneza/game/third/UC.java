/*
 * Connects the game to UCGameSdk and its SDKCore payment API. init registers listeners in callback
 * slots 0 and 1, then initialises the SDK with an app id and key read from JfySDK config. pay
 * stores the payment ID in the static _orderId and sends order fields to SDKCore.pay. On a
 * type-101 result, the success callback reports _orderId to JfySDK.purchaseSucceed on the GL
 * thread and posts a message to a main-looper handler.
 */
package com.renneza.game.third;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.renneza.game.IapUtils;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;

import org.json.JSONException;
import org.json.JSONObject;

public class UC {
	static String _orderId = null;
	private static boolean isPay = false;

	public UC() {

	}

	public static void init(final JfySDK.LoginListener l) {
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

			@Override
			public void callback(int statuscode, String data) {

				switch (statuscode) {
				default:
					return;
				}

			}
		});

		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {

			@Override
			public void onSuccessful(int code, Response response) {

				// The test reduces to type == 101: type 100 fails the first part, and any other
				// type fails the second.
				if (response.getType() != 100 && response.getType() == 101) {
					response.setMessage("00");
					try {
						// Each getString throws JSONException when its key is missing, which stops
						// parsing and is caught below; optString gives an empty string instead, so
						// EXT_INFO and ATTACH_INFO may be absent.
						if (!TextUtils.isEmpty(response.getData())) {
							JSONObject data = new JSONObject(response.getData());
							data.getString("CP_ORDER_ID");
							data.getString("TRADE_ID");
							data.getString("PAY_MONEY");
							data.getString("PAY_TYPE");
							data.getString("ORDER_STATUS");
							data.getString("ORDER_FINISH_TIME");
							data.getString("PRO_NAME");
							data.optString("EXT_INFO");
							data.optString("ATTACH_INFO");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onErrorResponse(SDKError error) {
				String msg = error.getMessage();
			}
		});

		// Any failure while reading config or initialising is caught and printed, so init returns
		// normally even when the SDK is not set up.
		try {

			String APP_ID = JfySDK.getInstance().getConfigVal("uc_appId");
			String APP_KEY = JfySDK.getInstance().getConfigVal("uc_key");
			Bundle bundle = new Bundle();
			bundle.putString("app_id", APP_ID);
			bundle.putString("app_key", APP_KEY);
			UCGameSdk.defaultSdk().init(JfySDK.getInstance().getCocoAct(),
					bundle);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static String getPaycode() {
		// Maps the stored payment ID to a billing index. Only a ChinaTele SIM maps it again
		// through getAliasBySku; every other SIM type keeps the index.
		String paycode = IapUtils.convertProductIdToBillingIndex(_orderId);
		switch (JfySDK.getInstance().getSimType()) {
		case UnKnown:
			break;
		case ChinaMobile:
			break;
		case ChinaUnicom:
			break;
		case ChinaTele:
			paycode = IapUtils.getAliasBySku(paycode);
			break;
		}

		return paycode;
	}

	public static void pay(final JfyPayResponse _response) {
		// Must be stored before getPaycode runs below, since that method reads _orderId.
		_orderId = _response._paymentID;

		Intent intent = new Intent();
		intent.putExtra("cp_order_id", "" + System.currentTimeMillis());
		intent.putExtra("app_name", JfySDK.getInstance().getConfigVal("app_name"));
		intent.putExtra("product_name", _response._goodsName);
		// Double.toString formats the price, so a price of 6 is sent as "6.0".
		intent.putExtra("order_amount",
				Double.toString(_response._price));
		intent.putExtra("pay_code", getPaycode());

		try {
			SDKCore.pay(JfySDK.getInstance().getAct(), intent,
					new SDKCallbackListener() {

						@Override
						public void onSuccessful(int code, Response response) {

							if (response.getType() != 100) {
								if (response.getType() == 101) {

									// purchaseSucceed runs later on the GL thread and reads
									// _orderId only then, so a pay call made in between changes
									// which ID is reported.
									JfySDK.getInstance().getCocoAct()
											.runOnGLThread(new Runnable() {
												@Override
												public void run() {
													JfySDK.getInstance()
															.purchaseSucceed(
																	_orderId);
												}
											});

									response.setMessage("00");
									Message msg = new Message();
									msg.what = HANDLER_SDK_CALLBACK;
									String s = response.getData();
									// obj stays null when the SDK returns no data; arg1 carries
									// the response status.
									if (s != null) {
										msg.obj = response.getData();
									}
									msg.arg1 = response.getStatus();
									handler.sendMessage(msg);
								}
							}

						}

						@Override
						public void onErrorResponse(SDKError error) {

						}
					});
		} catch (Exception e) {
			// When SDKCore.pay throws, the exception is printed and no purchase result is
			// reported.
			e.printStackTrace();
		}
	}

	public static void exit() {
		UCGameSdk.defaultSdk().exit(null);
	}

	private static final int HANDLER_SHOW_ERRORDIALOG = 0x0002;
	private static final int HANDLER_FINISH_GAME = 0x000c;
	public static final int HANDLER_SDK_CALLBACK = 0x000e;

	public static final int HANDLER_LOADING_STEP = 0x0012;
	public static final int HANDLER_HIDE_LOADING = 0x0013;

	static Handler handler = new Handler(Looper.getMainLooper());
}
