/*
 * Static store for four update values: need, updateContent, verCode and updateURL. The fields are
 * private, so these setters are the only writers; the ints start at 0 and the strings at null.
 */
package com.brirerel.gmqsc.data;

public class UpdateData {
	private static int need;
	private static String updateContent;
	private static int verCode;
	private static String updateURL;
	public static int getNeed() {
		return need;
	}
	public static void setNeed(int need) {
		UpdateData.need = need;
	}
	public static String getUpdateContent() {
		return updateContent;
	}
	public static void setUpdateContent(String updateContent) {
		UpdateData.updateContent = updateContent;
	}
	public static int getVerCode() {
		return verCode;
	}
	public static void setVerCode(int verCode) {
		UpdateData.verCode = verCode;
	}
	public static String getUpdateURL() {
		return updateURL;
	}
	public static void setUpdateURL(String updateURL) {
		UpdateData.updateURL = updateURL;
	}
}
