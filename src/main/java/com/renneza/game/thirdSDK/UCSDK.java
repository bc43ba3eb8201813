/*
 * Adapts ThirdSDK by forwarding init, pay and exitGame to the static methods of UC. Login, the
 * lifecycle hooks and the activity-result hook are empty.
 */
package com.renneza.game.thirdSDK;

import android.content.Intent;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;
import com.renneza.game.third.UC;

public class UCSDK implements ThirdSDK {

	@Override
	public void init(JfySDK.LoginListener l) {
		UC.init(l);
	}

	@Override
	public void pay(JfyPayResponse _response) {
		UC.pay(_response);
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
		// UC.exit calls the SDK's exit with a null listener, so no exit result comes back here.
		UC.exit();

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
