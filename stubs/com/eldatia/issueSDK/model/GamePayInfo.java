package com.eldatia.issueSDK.model;

/**
 * Stand-in for the publisher's SDK order (the SDK is not rebuilt here): holds what its setters set
 * and prints it.
 */
public class GamePayInfo {
	private String extInfo;
	private String money;
	private String notifyUrl;
	private String cpOrderId;
	private int productCount;
	private String productId;
	private String productName;

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		return "GamePayInfo{money=" + money + ", productCount=" + productCount + ", productId=" + productId
				+ ", productName=" + productName + ", extInfo=" + extInfo + ", cpOrderId=" + cpOrderId
				+ ", notifyUrl=" + notifyUrl + "}";
	}
}
