/*
 * Static store for user state: the current User, a Results object, a Date, an address list, a
 * client list and a QRCode. The User, Results and address list are public fields, so any class can
 * assign them directly. The Date, client list and QRCode are private and can only be changed
 * through their setters. All values stay null until set.
 */
package com.brirerel.gmqsc.data;

import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.domain.Client;
import com.brirerel.gmqsc.domain.Results;
import com.brirerel.gmqsc.domain.User;
import com.brirerel.gmqsc.ui.HJ_QRCodeActivity;

import java.util.Date;
import java.util.List;

public class UserData {
	public static User tempUser;
	public static Results tempResults;
	/**
	 * The setter keeps the caller's Date object itself, so later changes made to that object
	 * through its mutators also show up here.
	 */
	private static Date getYZMDateTime;
	public static List<Address> tempAddressList;
	private static List<Client> tempClientList;
	/**
	 * Typed by the QRCode class nested in HJ_QRCodeActivity, so this store depends on that
	 * activity class.
	 */
	private static HJ_QRCodeActivity.QRCode tempQRCode;
	public static Date getGetYZMDateTime() {
		return getYZMDateTime;
	}
	public static void setGetYZMDateTime(Date getYZMDateTime) {
		UserData.getYZMDateTime = getYZMDateTime;
	}
	public static User getTempUser() {
		return tempUser;
	}
	public static void setTempUser(User tempUser) {
		UserData.tempUser = tempUser;
	}
	public static Results getTempResults() {
		return tempResults;
	}
	public static void setTempResults(Results tempResults) {
		UserData.tempResults = tempResults;
	}
	public static List<Address> getTempAddressList() {
		return tempAddressList;
	}
	public static void setTempAddressList(List<Address> tempAddressList) {
		UserData.tempAddressList = tempAddressList;
	}
	public static List<Client> getTempClientList() {
		return tempClientList;
	}
	public static void setTempClientList(List<Client> tempClientList) {
		UserData.tempClientList = tempClientList;
	}
	public static HJ_QRCodeActivity.QRCode getTempQRCode() {
		return tempQRCode;
	}
	public static void setTempQRCode(HJ_QRCodeActivity.QRCode tempQRCode) {
		UserData.tempQRCode = tempQRCode;
	}
	
}
