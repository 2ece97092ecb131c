package com.eldatia.issueSDK.model;

/**
 * Stand-in for the publisher's SDK account model (the SDK is not rebuilt here): the signed-in
 * account's id.
 */
public class UserInfoModel {
	public String id;
}
