/*
 * Wraps Baidu's DKPlatform single-player SDK, keeping all of its state in static members. init
 * starts the platform on the Cocos activity, and once the callback reports function code 5001 it
 * runs bdgameInit. Payments are passed straight to ThirdSDKManager's SMS payment. exitGame runs
 * the platform's exit flow and then ends the process. onResume and onPause forward to the
 * platform's statistics tracking.
 */
package com.renneza.game.third;

import android.util.Log;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.ThirdSDKManager;
import com.renneza.game.api.JfySDK;

import org.json.JSONObject;

public class Baidu {
	private static boolean ispay = false;
	private static String _orderId = null;
	private static boolean isLogin = false;
	
	private static void initAds() {
		DKPlatform.getInstance().bdgameInit(JfySDK.getInstance().getAct(), new IDKSDKCallBack() {

			@Override
			public void onResponse(String arg0) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
	}

	public static void init(
			final JfySDK.LoginListener loginListener) {
		// The callback receives JSON text. Input that is not JSON or lacks function_code is caught
		// and logged, so initialization proceeds without the second step.
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

			@Override
			public void onResponse(String downloadInfo) {
				Log.d("GameMainActivity", downloadInfo);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(downloadInfo);
					int responstType = jsonObject
							.getInt("function_code");
					// 5001: SDK initialization complete
					if (responstType == 5001) {
						initAds();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		DKPlatform.getInstance().init(JfySDK.getInstance().getCocoAct(), true,
				DKPlatformSettings.SdkMode.SDK_BASIC, null, null,
				initcompletelistener);
	}
	
	public static void pay(final JfyPayResponse payResponse) {
		ThirdSDKManager.getInstance().smsPay(payResponse);
	}

	public static void exitGame() {
		// The platform's exit UI must be shown on the UI thread.
		JfySDK.getInstance().getAct().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DKPlatform.getInstance().bdgameExit(
						JfySDK.getInstance().getAct(),
						new IDKSDKCallBack() {

							@Override
							public void onResponse(String arg0) {
								Toast.makeText(JfySDK.getInstance()
										.getAct(), "退出游戏", Toast.LENGTH_LONG)
										.show();
								// Finishing the activity and then killing the process ensures
								// nothing of the game keeps running after the platform confirms
								// the exit.
								JfySDK.getInstance().getAct()
										.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}

						});
			}
		});
	}
	
	public static void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(JfySDK.getInstance().getAct());

	}

	public static void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(JfySDK.getInstance().getAct());

	}

}
