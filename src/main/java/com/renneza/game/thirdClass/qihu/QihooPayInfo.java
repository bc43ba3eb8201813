/*
 * Holds one payment order as twelve plain strings: the payer's user id, amount, exchange rate,
 * product name and id, notify address, app name, the app's user name and id, its order id and two
 * extra values. Each setter stores its argument as given, with no check, trimming or conversion,
 * and each getter returns the stored reference.
 */
package com.renneza.game.thirdClass.qihu;

public class QihooPayInfo {

	private String qihooUserId;
	/**
	 * The amount is kept as text and nothing in this class parses it, so its format is whatever
	 * the caller sets.
	 */
	private String moneyAmount;
	private String exchangeRate;
	private String productName;
	private String productId;
	private String notifyUri;
	private String appName;
	private String appUserName;
	private String appUserId;
	private String appOrderId;
	private String appExt1;
	private String appExt2;

	public void setQihooUserId(String qihooUserId) {
		this.qihooUserId = qihooUserId;
	}

	public String getQihooUserId() {
		return qihooUserId;
	}

	public void setMoneyAmount(String moneyAmount) {
		this.moneyAmount = moneyAmount;
	}

	public String getMoneyAmount() {
		return moneyAmount;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppUserName(String appUserName) {
		this.appUserName = appUserName;
	}

	public String getAppUserName() {
		return appUserName;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppOrderId(String appOrderId) {
		this.appOrderId = appOrderId;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

	public String getAppExt1() {
		return appExt1;
	}

	public String getAppExt2() {
		return appExt2;
	}
}
