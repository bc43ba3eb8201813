/*
 * Keeps the third-party SDK instances used for login and payment: one per carrier and one each for
 * the login and pay channels. Names come from JfySDK config values and are loaded by reflection in
 * getThirdSDK. init() must run first, since until then every SDK field is null and smsPay and the
 * getters have nothing to use. smsPay chooses the carrier SDK from the device's SIM type.
 */
package com.renneza.game;

import android.util.Log;
import android.widget.Toast;

import com.renneza.game.api.JfySDK;
import com.renneza.game.thirdSDK.ThirdSDK;

public class ThirdSDKManager {
	private static ThirdSDKManager _instance = new ThirdSDKManager();
	
	public ThirdSDK thirdLoginSDK = null;
	public ThirdSDK thirdPaySDK = null;
	
	public ThirdSDK CMSDK = null;
	public ThirdSDK CUSDK = null;
	public ThirdSDK CTSDK = null;

	String _channel_login = null;
	String _channel_pay = null;
	
	private ThirdSDKManager() {
		Log.e("ThirdSDKManager", "ThirdSDKManager");
	}

	public static ThirdSDKManager getInstance() {
		return _instance;
	}
	
	public void init()
	{
		CMSDK = getThirdSDK("CM");
		if(CMSDK != null)
			CMSDK.init(null);

		CUSDK = getThirdSDK("CU");
		if(CUSDK != null)
			CUSDK.init(null);
		
		CTSDK = getThirdSDK("CT");
		if(CTSDK != null)
			CTSDK.init(null);
	
		_channel_login = JfySDK.getInstance().getConfigVal("channel_login_default");
		_channel_pay = JfySDK.getInstance().getConfigVal("channel_pay_default");

		// The config text "null" means no channel is set; the carrier SDKs stay loaded, but the
		// login and pay SDKs remain null.
		if(_channel_login.equals("null") || _channel_pay.equals("null"))
			return;
		
		thirdLoginSDK = getThirdSDK(_channel_login);
		if(thirdLoginSDK != null)
			thirdLoginSDK.init(null);
		
		// When both channels match, the pay SDK shares the login instance, so that SDK's init runs
		// only once.
		if(_channel_login.equals(_channel_pay))
			thirdPaySDK = thirdLoginSDK;
		else
		{
			thirdPaySDK = getThirdSDK(_channel_pay);
			if(thirdPaySDK != null)
				thirdPaySDK.init(null);
		}
	}
	
	/**
	 * Loads "com.renneza.game.thirdSDK." + name + "SDK", e.g. "CM" becomes CMSDK, which needs a public
	 * no-arg constructor. Any failure prints the trace and returns null.
	 */
	private ThirdSDK getThirdSDK(String thirdName)
	{
		String classPrefix = "com.renneza.game.thirdSDK.";
		String classPath = classPrefix+thirdName+"SDK";
		try {
			Class<?> clz = Class.forName(classPath);
			return (ThirdSDK) clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Relies on init() having loaded the carrier SDK that matches the SIM type. Any other SIM type
	 * shows a toast and starts no payment.
	 */
	public void smsPay(JfyPayResponse payResponse){
	    
		switch (JfySDK.getInstance().getSimType()) {
		case ChinaMobile:
			CMSDK.pay(payResponse);
			break;
		case ChinaUnicom:
			CUSDK.pay(payResponse);
			break;
		case ChinaTele:
			CTSDK.pay(payResponse);
			break;
		default:
			// Toast must be shown from the UI thread, so the message is posted through the
			// activity's runOnUiThread.
			JfySDK.getInstance().getAct().runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText(JfySDK.getInstance().getAct(), "请插入电话卡...", Toast.LENGTH_SHORT).show();
				}
			});

			break;
		}
	}
	
	public ThirdSDK getLoginSDK()
	{
		return thirdLoginSDK;
	}

	public ThirdSDK getPaySDK()
	{
		return thirdPaySDK;
	}

}
