/*
 * Turns game events into Umeng analytics calls. Callers pass an EventType ordinal and a string of
 * "!"-separated fields. reportGameEvent splits that string and hands the fields to one handler per
 * event type. Exit-level, clear-level and achievement events are sent through the custom-event
 * path. One instance is built eagerly and shared through getInstance().
 */
package com.renneza.game;

import android.util.Log;

import com.renneza.game.api.JfySDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class Statistics {
	private static Statistics _instance = new Statistics();

	private Statistics() {
		Log.e("Statistics", "Statistics");
	}

	public static Statistics getInstance() {
		return _instance;
	}

	public void reportGameEvent(int eventType, String params) {

		String paramArray[];
		// An eventType outside 0..values().length-1 throws ArrayIndexOutOfBoundsException before
		// any report is made.
		SDKConsts.EventType event = SDKConsts.EventType.values()[eventType];

		switch (event) {
		case Register:
			// String.split drops trailing empty fields, so "5!" yields one element and handlers
			// must check length before reading later fields.
			paramArray = params.split("!");
			reportRegisterEvent(paramArray);
			break;
		case Login:
			paramArray = params.split("!");
			reportLoginEvent(paramArray);
			break;
		case LevelUp:
			paramArray = params.split("!");
			reportLevelUpEvent(paramArray);
			break;
		case ChargeRequest:
			paramArray = params.split("!");
			reportChargeRequestEvent(paramArray);
			break;
		case chargeSuccess:
			paramArray = params.split("!");
			reportChargeSuccessEvent(paramArray);
			break;
		case Buy:
			paramArray = params.split("!");
			reportBuyEvent(paramArray);
			break;
		case Bonus:
			paramArray = params.split("!");
			reportBounsEvent(paramArray);
			break;
		case StartLevel:
			paramArray = params.split("!");
			reportStartLevelEvent(paramArray);
			break;
		case FinishLevel:
			paramArray = params.split("!");
			reportFinishLevelEvent(paramArray);
			break;
		case FailLevel:
			paramArray = params.split("!");
			reportFaileLevelEvent(paramArray);
			break;
		case ExitLevel:
			paramArray = params.split("!");
			reportExitLevelEvent(paramArray);
			break;
		case ClearLevel:
			paramArray = params.split("!");
			reportClearLevelEvent(paramArray);
			break;
		case Achievement:
			paramArray = params.split("!");
			reportAchievement(paramArray);
			break;
		case CustomEvent:
			paramArray = params.split("!");
			reportCustomEvent(paramArray);
			break;
		default: {
			break;
		}
		}
	}
	void reportRegisterEvent(String[] paramArray) {
		
		
	}

	void reportLoginEvent(String[] paramArray) {

		
	}
	
	void reportLevelUpEvent(String[] paramArray) {
		UMGameAgent.setPlayerLevel(Integer.parseInt(paramArray[0]));
	}

	void reportChargeRequestEvent(String[] paramArray) {

		
	}
	
	/**
	 * Fields are money!item. The source comes from the UMENG_SOURCE manifest value and is 999 when
	 * that value is absent; a non-numeric value throws.
	 */
	void reportChargeSuccessEvent(String[] paramArray) {
		Double money = Double.parseDouble(paramArray[0]);
		String umengSource = JfySDK.getInstance().getManifestVal("UMENG_SOURCE");
		int umengSourceValue = 999;
		if(umengSource != null)
			umengSourceValue = Integer.parseInt(umengSource);
		UMGameAgent.pay(money, paramArray[1], 1, 0.0d, umengSourceValue);
		
	}
	
	/**
	 * Fields are money!?!item!count, and field 1 is not read. The count is 1 unless a non-empty
	 * fourth field exists, e.g. "6!x!gem!3" pays 6.0 for three gem items.
	 */
	void reportChargeEvent(String[] paramArray) {
		int num = 1;
		if ((paramArray.length > 3) && (!(paramArray[3].isEmpty())))
			num = Integer.parseInt(paramArray[3]);
		
		Double money = Double.parseDouble(paramArray[0]);
		String umengSource = JfySDK.getInstance().getManifestVal("UMENG_SOURCE");
		int umengSourceValue = 999;
		if(umengSource != null)
			umengSourceValue = Integer.parseInt(umengSource);
		UMGameAgent.pay(money, paramArray[2], num, 0.0d, umengSourceValue);
		
	}
	
	/**
	 * Fields are item!price!count; "sword!5.0" has no third field, so it is reported as one sword
	 * at 5.0.
	 */
	void reportBuyEvent(String[] paramArray) {
		int num = 1;
		if ((paramArray.length > 2) && (!(paramArray[2].isEmpty())))
			num = Integer.parseInt(paramArray[2]);
		
		Double money = Double.parseDouble(paramArray[1]);
		UMGameAgent.buy(paramArray[0], num, money);
		
	}
	
	/**
	 * Fields are amount!source; case 0 falls into default, so every source id reaches the same
	 * bonus call.
	 */
	void reportBounsEvent(String[] paramArray) {
		int id = Integer.parseInt(paramArray[1]);
		switch (id)
		{
		case 0: 
		default:
			UMGameAgent.bonus(Integer.parseInt(paramArray[0]), id);
		}
	}
	
	void reportStartLevelEvent(String[] paramArray) {
		Log.e("LehengSDK", "reportStartLevelEvent");
		UMGameAgent.startLevel(paramArray[0]);
	}
	void reportFinishLevelEvent(String[] paramArray) {
		Log.e("LehengSDK", "reportFinishLevelEvent");
		UMGameAgent.finishLevel(paramArray[0]);
	}
	void reportFaileLevelEvent(String[] paramArray) {
		Log.e("LehengSDK", "reportFaileLevelEvent");
		UMGameAgent.failLevel(paramArray[0]);
	}
	/**
	 * Forwards the same fields unchanged, so the first field is the event id and the second an
	 * optional label.
	 */
	void reportExitLevelEvent(String[] paramArray) {
		
		reportCustomEvent(paramArray);
	}
	void reportClearLevelEvent(String[] paramArray) {
		
		reportCustomEvent(paramArray);
	}
	
	void reportAchievement(String[] paramArray) {
		
		reportCustomEvent(paramArray);
	}
	
	void reportCustomEvent(String[] paramArray) {
		
		// A label is sent only when it has two or more characters; "lvl!x" sends the event "lvl"
		// without the label.
		if(paramArray.length > 1 && paramArray[1].length() > 1)
			MobclickAgent.onEvent(JfySDK.getInstance().getContext(), paramArray[0], paramArray[1]);
		else
			MobclickAgent.onEvent(JfySDK.getInstance().getContext(), paramArray[0]);
	}
}
