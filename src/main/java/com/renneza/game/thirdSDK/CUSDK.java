/*
 * Adapts ThirdSDK by forwarding init and pay to the static methods of CU. The login, exit,
 * lifecycle and activity-result hooks are empty.
 */
package com.renneza.game.thirdSDK;

import android.content.Intent;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;
import com.renneza.game.third.CU;

public class CUSDK implements ThirdSDK {

	@Override
	public void init(JfySDK.LoginListener l) {
		CU.init(l);
	}

	@Override
	public void pay(JfyPayResponse _response) {
		CU.pay(_response);
	}

	@Override
	public boolean isActivityResult() {
		// Always false, and isExitGame below is false too.
		return false;
	}

	@Override
	public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void exitGame() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public boolean isExitGame() {
		return false;
	}

	@Override
	public void login(JfySDK.LoginListener l) {
		
	}

}
