/*
 * Holds the product tables that IapUtils indexes by position, plus the enums whose ordinals other
 * classes use as numeric codes. The array order is therefore part of the contract: moving an entry
 * changes the billing code every caller sees for it.
 */
package com.renneza.game;

public class SDKConsts {

	/**
	 * Entry i is billing code i+1 and must stay in step with BillingIndex and ALIAS, which have
	 * the same 19 entries in the same order.
	 */
	static final String[] SKUS = { "com.telritro.ht2.coin1", "com.telritro.ht2.coin2", "com.telritro.ht2.coin3",
			"com.telritro.ht2.diamond1", "com.telritro.ht2.diamond2", "com.telritro.ht2.diamond3", 
			"com.telritro.ht2.props", "com.telritro.ht2.monthcard", "com.telritro.ht2.ladder_token", 
			"com.telritro.ht2.supervalue_spree", "com.telritro.ht2.supervalue_novicepack", "com.telritro.ht2.luxury_novicepack",
			"com.telritro.ht2.onedollar_pack", "com.telritro.ht2.unlock_dennis", "com.telritro.ht2.unlock_slime", "com.telritro.ht2.unlock_batdennis", "com.telritro.ht2.unlock_vlad",
			"com.telritro.ht2.hero_pack", "com.telritro.ht2.equipment_pack"};
	
	/**
	 * The Mi channel list is numbered on its own, so its "003" is ladder_token, not the main
	 * list's coin3.
	 */
	static final String[] MiSKUS = {"com.telritro.ht2.coin1","com.telritro.ht2.diamond1","com.telritro.ht2.ladder_token","com.telritro.ht2.supervalue_novicepack","com.telritro.ht2.onedollar_pack"};

	static final String[] MiALIAS = {
		"TOOL1",
		"TOOL2", 
		"TOOL3", 
		"TOOL4", 
		"TOOL5" 
	};
	// 别名
	static final String[] ALIAS = { "TOOL1", 
									"TOOL2", 
									"TOOL3", 
									"TOOL4", 
									"TOOL5",
									"TOOL6",
									"TOOL7", 
									"TOOL8", 
									"TOOL9", 
									"TOOL10", 
									"TOOL11", 
									"TOOL12",
									"TOOL13", 
									"TOOL14", 
									"TOOL15", 
									"TOOL16", 
									"TOOL17",
									"TOOL18", 
									"TOOL19"};

	/**
	 * ordinal()+1 equals the numeric billing code; IapUtils.checkIsRepeatable compares parsed
	 * codes against these ordinals.
	 */
	public enum BillingIndex {
		ID_COIN1,
		ID_COIN2,
		ID_COIN3,
		ID_DIAMOND1,
		ID_DIAMOND2,
		ID_DIAMOND3,
		ID_PROPS,
		ID_MONTHCARD,
		ID_LADDERTOKEN,
		ID_SUPERVALUE_SPREE, 
		ID_SUPERVALUE_NOVICEPACK,
		ID_LUXURY_NOVICEPACK,
		ID_ONEDOLLARPACK,
		ID_UNLOCK_DENNIS,
		ID_UNLOCK_SLIME,
		ID_UNLOCK_BATDENNIS,
		ID_UNLOCK_VLAD,
		ID_HEROPACK,
		ID_EQUIPMENTPACK
	}	
	
	/**
	 * The ordinal is the int that Statistics.reportGameEvent receives, so reordering constants
	 * changes which handler runs.
	 */
	public enum EventType{
		Register,
		Login,
		LevelUp,
		ChargeRequest,
		chargeSuccess,
		Buy,
		Bonus,
		StartLevel,
		FinishLevel,
		FailLevel,
		ExitLevel,
		ClearLevel,
		Achievement,
		CustomEvent,
	};
}
