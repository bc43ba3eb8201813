/*
 * Adapts ThirdSDK to the static methods of Baidu. init, pay, exitGame, onPause and onResume
 * forward to them, while login and thirdActivityResult do nothing.
 */
package com.renneza.game.thirdSDK;

import android.content.Intent;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;
import com.renneza.game.third.Baidu;

public class BaiduSDK implements ThirdSDK {

	@Override
	public void init(JfySDK.LoginListener l) {
		Baidu.init(l);
	}

	@Override
	public void pay(JfyPayResponse _response) {
		Baidu.pay(_response);
	}

	@Override
	public boolean isActivityResult() {
		return false;
	}

	@Override
	public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void exitGame() {
		Baidu.exitGame();

	}

	@Override
	public void onPause() {
		Baidu.onPause();

	}

	@Override
	public void onResume() {
		Baidu.onResume();

	}

	@Override
	public boolean isExitGame() {
		// Returns true, unlike every other ThirdSDK implementation in this document, which all
		// return false.
		return true;
	}

	@Override
	public void login(JfySDK.LoginListener l) {

	}

}
