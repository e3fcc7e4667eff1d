/*
 * Cart record of a name, a buy count and a SkusBean list.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//购物车
public class OrderCart {
    private String name;
    private int buyCount;
    private List<ShopDetail.SkusBean> skus;//商品参数
}
