/*
 * Declares the contract that BaiduSDK, CMSDK, CTSDK, CUSDK, MiSDK, QihuSDK and UCSDK implement. It
 * covers init and login with a JfySDK.LoginListener, pay with a JfyPayResponse, and hooks for
 * activity results, exit and pause/resume.
 */
package com.renneza.game.thirdSDK;

import android.content.Intent;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;

public interface ThirdSDK {
	public abstract void init(JfySDK.LoginListener l);

	public abstract void login(JfySDK.LoginListener l);

	public abstract void pay(JfyPayResponse _response);

	public abstract boolean isActivityResult();

	/**
	 * Takes the same three arguments as Activity.onActivityResult.
	 */
	public abstract void thirdActivityResult(int requestCode, int resultCode,
			Intent data);

	public abstract void exitGame();

	public abstract void onPause();

	public abstract void onResume();

	public abstract boolean isExitGame();

}
