/*
 * Parses a payment string "price!paymentID!goodsName" into public fields; fewer fields or a
 * non-numeric price throws.
 */
package com.renneza.game;

public class JfyPayResponse {
	private static final String TAG = "PayResponse";

	public String _goodsName = null;
	public double _price = 0.0;
	public String _paymentID = null;
	
	public JfyPayResponse(String info) {
		String[] paramArray = info.split("!");
		
		_price = Double.parseDouble(paramArray[0]);
		_paymentID = paramArray[1];
		_goodsName = paramArray[2];
		
	}

}
