/*
 * Maps between three-digit billing codes, TOOLn aliases and store product ids, all held as
 * positions in the SDKConsts arrays, and decides whether an item may be bought again. A code is
 * the item's 1-based array position padded to three digits. Numeric inputs go through
 * Integer.parseInt, so non-numeric text throws NumberFormatException. The reverse product lookup
 * picks the Mi or main list by JfySDK's channel_login_default config value.
 */
package com.renneza.game;

import com.renneza.game.api.JfySDK;

public class IapUtils {

	public enum SIMType{
		UnKnown,
		ChinaMobile,
		ChinaUnicom,
		ChinaTele,
	};
	
	public static final int BILLING_START = 1;
	public static final int BILLING_SUCCEED = 2;
	public static final int BILLING_FAILED = 3;
	public static final int BILLING_CANCEL = 4;
	
	/**
	 * For example "003" parses to 3 and returns ALIAS[2], "TOOL3"; a code outside 1..ALIAS.length
	 * returns "unknown".
	 */
	public static String getAliasBySku(String sku)
	{
		String alias = "unknown";
		int itemID = Integer.parseInt(sku);
		if(itemID >= 1 && itemID <= SDKConsts.ALIAS.length)
		{
			alias = SDKConsts.ALIAS[itemID-1];
		}
		
		return alias;
	}
	
	/**
	 * substring(4) drops the four-letter prefix, so "TOOL12" becomes 12 and returns "012"; an
	 * out-of-range number falls back to "001", and an alias shorter than four characters throws.
	 */
	public static String getSkuByAlias(String alias)
	{
		String sku = "001";
		int itemID = Integer.parseInt(alias.substring(4));
		if(itemID >= 1 && itemID <= SDKConsts.ALIAS.length)
		{
			sku = String.format("%03d", itemID);
		}
		
		return sku;
	}
	
	public static String getPropsNameBySku(String sku) {
		String propsName = "未知道具";
		// validates the sku; throws on a non-numeric value
		Integer.parseInt(sku);
		return propsName;
	}
	
	/**
	 * Returns the first matching 0-based position plus one, e.g. the diamond1 id at index 3 gives
	 * "004"; with no match index stays 0, so the result is "001".
	 */
	public static String convertProductIdToBillingIndex(String productid)
	{
		int index = 0;
		for(int i=0; i<SDKConsts.SKUS.length; i++)
		{
			if(productid.equals(SDKConsts.SKUS[i]))
			{
				index = i;
				break;
			}
		}
		
		return String.format("%03d", index + 1);
	}
	
	public static String MiConvertProductIdToBillingIndex(String productid)
	{
		int index = 0;
		for(int i=0; i<SDKConsts.MiSKUS.length; i++)
		{
			if(productid.equals(SDKConsts.MiSKUS[i]))
			{
				index = i;
				break;
			}
		}
		
		return String.format("%03d", index + 1);
	}
	
	public static int convertBillingIndexToProductId(String BillingIndex)
	{
		int index = 0;
		// validates the billing index; throws on a non-numeric value
		Integer.parseInt(BillingIndex);
		
		JfySDK jfysdk = JfySDK.getInstance();
		if(jfysdk.getConfigVal("channel_login_default").equals("Mi"))
		{
			for(int i=0; i<SDKConsts.MiSKUS.length; i++)
			{
				if(SDKConsts.MiSKUS[i].equals(BillingIndex))
				{
					index = i;
					break;
				}
			}
		}
		else 
		{
			for(int i=0; i<SDKConsts.SKUS.length; i++)
			{
				if(SDKConsts.SKUS[i].equals(BillingIndex))
				{
					index = i;
					break;
				}
			}
		}

		return index;
	}
	
	/**
	 * Codes 1 to 10 and code 19 are repeatable; e.g. "011" gives 11 > 10 and 11 != 19, so false.
	 */
	public static boolean checkIsRepeatable(String sku)
	{
		boolean ret = true;
		int itemID = Integer.parseInt(sku);
		if( itemID > SDKConsts.BillingIndex.ID_SUPERVALUE_NOVICEPACK.ordinal()
				&& itemID != (SDKConsts.BillingIndex.ID_EQUIPMENTPACK.ordinal()+1))
		{
			ret = false;
		}
		
		return ret;
	}
	

}
