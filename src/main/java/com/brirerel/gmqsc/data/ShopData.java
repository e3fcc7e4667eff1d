/*
 * Static store for shop-related data shared across the app: refunds, shop types, shop IDs, a
 * single shop detail and a list of details, categories, favorites, regions, orders, a Refresh and
 * a Subsidy. Every slot except the constant is a public static field with a matching setter, so
 * direct assignment and setter calls write the same place. Getters return the stored reference
 * itself, so a caller that changes a returned list changes what every other reader sees. Reference
 * slots read as null until set, and the region id starts at 0.
 */
package com.brirerel.gmqsc.data;

import com.brirerel.gmqsc.domain.Category;
import com.brirerel.gmqsc.domain.Favorite;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.domain.Refresh;
import com.brirerel.gmqsc.domain.Refund;
import com.brirerel.gmqsc.domain.Region;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.domain.ShopIDS;
import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.domain.Subsidy;

import java.util.List;

public class ShopData {
	/**
	 * Final constant, so it is the only member here that cannot be reassigned and has no setter.
	 */
	public static final String ShopCart = "ShopCart";
	public static List<Refund> tempRefundList;
	public static List<ShopType> tempShopTypeList;
	public static List<ShopIDS> tempShopIDSList;
	public static ShopDetail tempShopDetail;
	public static List<ShopDetail> tempShopDetailList;
	public static List<Category> tempCategoryList;
	public static List<Favorite> tempFavoriteList;
	public static List<Region> tempRegionList;
	/**
	 * Starts at 0; because an int cannot be null, a reader cannot tell "never set" from a region
	 * whose id really is 0.
	 */
	public static int tempRegionId = 0;
	/**
	 * Kept apart from tempRegionId: setting one never updates the other, so callers must set both
	 * to keep the id and name matching.
	 */
	public static String tempRegionName;
	public static List<Order> tempOrderList;
	public static Refresh tempRefresh;
	public static Subsidy tempSubsidy;

	/**
	 * Returns null until setTempSubsidy or a direct field write has stored a value.
	 */
	public static Subsidy getTempSubsidy() {
		return tempSubsidy;
	}
	public static List<Refund> getTempRefundList() {
		return tempRefundList;
	}
	public static void setTempRefundList(List<Refund> tempRefundList) {
		ShopData.tempRefundList = tempRefundList;
	}
	public static void setTempSubsidy(Subsidy tempSubsidy) {
		ShopData.tempSubsidy = tempSubsidy;
	}
	public static Refresh getTempRefresh() {
		return tempRefresh;
	}
	public static void setTempRefresh(Refresh tempRefresh) {
		ShopData.tempRefresh = tempRefresh;
	}
	public static List<ShopType> getTempShopTypeList() {
		return tempShopTypeList;
	}
	public static void setTempShopTypeList(List<ShopType> tempShopTypeList) {
		ShopData.tempShopTypeList = tempShopTypeList;
	}
	public static List<ShopIDS> getTempShopIDSList() {
		return tempShopIDSList;
	}
	public static void setTempShopIDSList(List<ShopIDS> tempShopIDSList) {
		ShopData.tempShopIDSList = tempShopIDSList;
	}
	public static ShopDetail getTempShopDetail() {
		return tempShopDetail;
	}
	public static void setTempShopDetail(ShopDetail tempShopDetail) {
		ShopData.tempShopDetail = tempShopDetail;
	}
	/**
	 * This list is a separate slot from tempShopDetail, so setting one leaves the other unchanged.
	 */
	public static List<ShopDetail> getTempShopDetailList() {
		return tempShopDetailList;
	}
	public static void setTempShopDetailList(List<ShopDetail> tempShopDetailList) {
		ShopData.tempShopDetailList = tempShopDetailList;
	}
	public static List<Category> getTempCategoryList() {
		return tempCategoryList;
	}
	public static void setTempCategoryList(List<Category> tempCategoryList) {
		ShopData.tempCategoryList = tempCategoryList;
	}
	public static List<Favorite> getTempFavoriteList() {
		return tempFavoriteList;
	}
	public static void setTempFavoriteList(List<Favorite> tempFavoriteList) {
		ShopData.tempFavoriteList = tempFavoriteList;
	}
	public static List<Region> getTempRegionList() {
		return tempRegionList;
	}
	public static void setTempRegionList(List<Region> tempRegionList) {
		ShopData.tempRegionList = tempRegionList;
	}
	public static int getTempRegionId() {
		return tempRegionId;
	}
	public static void setTempRegionId(int tempRegionId) {
		ShopData.tempRegionId = tempRegionId;
	}
	public static String getTempRegionName() {
		return tempRegionName;
	}
	public static void setTempRegionName(String tempRegionName) {
		ShopData.tempRegionName = tempRegionName;
	}
	public static List<Order> getTempOrderList() {
		return tempOrderList;
	}
	public static void setTempOrderList(List<Order> tempOrderList) {
		ShopData.tempOrderList = tempOrderList;
	}
}
