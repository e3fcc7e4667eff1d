/*
 * Static cache of main-page data (top ad, navigation list, recommend list, notice and pattern
 * list) that any class can share without passing objects around. The fields are public and also
 * have setters, so either route writes the same single slot, and every slot is null until
 * something stores a value. Only the pattern list can refill itself: its getter parses a stored
 * JSON string when the cached list is rejected as empty.
 */
package com.brirerel.gmqsc.data;

import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.domain.MainTopAd;
import com.brirerel.gmqsc.domain.Notice;
import com.brirerel.gmqsc.domain.Pattern;
import com.brirerel.gmqsc.parse.JsonParse;
import com.brirerel.gmqsc.utils.ViewUtil;

import java.util.List;

public class MainData {
	public static MainTopAd tempMainTopAd;
	public static List<MainNavigation> tempMainNavigationList;
	public static List<MainRecommend> tempMainRecommendList;
	public static Notice tempNotice;
	public static List<Pattern> tempPatternList;
	public static MainTopAd getTempMainTopAd() {
		return tempMainTopAd;
	}
	public static void setTempMainTopAd(MainTopAd tempMainTopAd) {
		MainData.tempMainTopAd = tempMainTopAd;
	}
	public static List<MainNavigation> getTempMainNavigationList() {
		return tempMainNavigationList;
	}
	public static void setTempMainNavigationList(
			List<MainNavigation> tempMainNavigationList) {
		MainData.tempMainNavigationList = tempMainNavigationList;
	}
	public static List<MainRecommend> getTempMainRecommendList() {
		return tempMainRecommendList;
	}
	public static void setTempMainRecommendList(
			List<MainRecommend> tempMainRecommendList) {
		MainData.tempMainRecommendList = tempMainRecommendList;
	}
	public static Notice getTempNotice() {
		return tempNotice;
	}
	public static void setTempNotice(Notice tempNotice) {
		MainData.tempNotice = tempNotice;
	}
	public static List<Pattern> getTempPatternList() {
		// The reload runs whenever ViewUtil.isNotEmpty rejects the cached list, so if parsing
		// keeps giving such a list, every call reads and parses the stored string again.
		if (!ViewUtil.isNotEmpty(tempPatternList)) {
			// The result of JsonParse replaces the field as it is, even if it is null or empty.
			tempPatternList = JsonParse.parserTempPatternList(ViewUtil.getShardPStringByKey("i_getPattern"));
		}
		return tempPatternList;
	}
	/**
	 * Storing null or an empty list does not keep readers from data: the next getTempPatternList
	 * call reloads from the stored string.
	 */
	public static void setTempPatternList(List<Pattern> tempPatternList) {
		MainData.tempPatternList = tempPatternList;
	}
}
