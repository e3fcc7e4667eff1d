/*
 * Subsidy record tied to an identification code. One group of fields describes the purchase that
 * created it: order, product id and code, total price, count, unit price and date. A second group
 * describes where it was spent: date, product, order and amount. Status marks whether it has been
 * used, but nothing here links status to the use fields, and none of the fields are validated.
 * Money is held as double, dates as caller-supplied Strings, and each field has a plain getter and
 * setter.
 */
package com.brirerel.gmqsc.domain;

public class Subsidy {
	private String id;                      //精准识别编码
	/**
	 * setStatus takes any int; it neither limits the value to 0 or 1 nor fills or clears the use
	 * fields when the status changes.
	 */
	private int status;                     //状态:0=未使用,1=已使用
	private String createOrderId;           //生成的订单号
	private int createProductId;            //生成的商品ID
	private String createProductCode;       //生成的商品编号
	/**
	 * Stored on its own and never derived: with count 3 and unit price 2.5, this field still holds
	 * whatever was set, not necessarily 7.5.
	 */
	private double createProductTotalPrice; //生成的商品消费总价(元)
	private int createProductCount;         //生成的商品数量
	private double createProductUnitPrice;  //生成的商品单价
	/**
	 * Dates are kept as plain Strings in whatever format the caller supplies, and nothing here
	 * parses or compares them.
	 */
	private String createDate;              //生成日期
	private String useDate;                 //使用日期
	private int useProductId;               //享受使用的商品ID
	private String useOrderId;              //享受使用的订单ID
	/**
	 * A double, so amounts in yuan carry binary rounding, and nothing here checks this amount
	 * against the creation total.
	 */
	private double useAmount;               //享受金额(元)
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getCreateOrderId() {
		return createOrderId;
	}
	public void setCreateOrderId(String createOrderId) {
		this.createOrderId = createOrderId;
	}
	public int getCreateProductId() {
		return createProductId;
	}
	public void setCreateProductId(int createProductId) {
		this.createProductId = createProductId;
	}
	public String getCreateProductCode() {
		return createProductCode;
	}
	public void setCreateProductCode(String createProductCode) {
		this.createProductCode = createProductCode;
	}
	public double getCreateProductTotalPrice() {
		return createProductTotalPrice;
	}
	public void setCreateProductTotalPrice(double createProductTotalPrice) {
		this.createProductTotalPrice = createProductTotalPrice;
	}
	public int getCreateProductCount() {
		return createProductCount;
	}
	public void setCreateProductCount(int createProductCount) {
		this.createProductCount = createProductCount;
	}
	public double getCreateProductUnitPrice() {
		return createProductUnitPrice;
	}
	public void setCreateProductUnitPrice(double createProductUnitPrice) {
		this.createProductUnitPrice = createProductUnitPrice;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getUseDate() {
		return useDate;
	}
	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}
	public int getUseProductId() {
		return useProductId;
	}
	public void setUseProductId(int useProductId) {
		this.useProductId = useProductId;
	}
	public String getUseOrderId() {
		return useOrderId;
	}
	public void setUseOrderId(String useOrderId) {
		this.useOrderId = useOrderId;
	}
	public double getUseAmount() {
		return useAmount;
	}
	public void setUseAmount(double useAmount) {
		this.useAmount = useAmount;
	}
}
