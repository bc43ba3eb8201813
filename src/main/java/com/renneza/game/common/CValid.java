/*
 * Static checks: a string is valid when it is non-null and non-empty, and a command is valid when
 * it parses as a JSON object, with parse failures logged.
 */
package com.renneza.game.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CValid {
	static String TAG = CValid.class.getSimpleName();

	public static boolean IsValidString(String str) {
		return !(str == null || str.equals(""));
	}

	public static boolean isValidJson(String cmd) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(cmd);
		} catch (JSONException e) {
			Log.e(TAG, "error cmd - " + cmd);
			e.printStackTrace();
		}

		return (jsonObj != null);
	};
}
