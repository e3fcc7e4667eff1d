/*
 * Full product detail: identity, price text, main and gallery images, HTML details, minimum buy
 * count, style id, sales, and the SKU list in SkusBean. Only createProductCount,
 * createProductUnitPrice and des have setters, so those are the only values that can change after
 * the object is filled. SkusBean gives each variant its own id, code, description, stock and
 * numeric price, while the product price stays a String.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//商品详情
public class ShopDetail {
    private int id;
    private String name;
    private String code;            //不含"_"
    private String price;
    private String imageUrl;
    /**
     * These paths can go through InterfaceUitls.getImageUrl, which keeps addresses that begin with
     * http and prefixes every other path with the base URL.
     */
    private String[] imageUrls;
    private String details;         //HTML
    private int minBuyCount;
    private int patternId;
    private int sales;
    private List<SkusBean> skus;
    /**
     * Filled from the subsidy on the client.
     */
    private int createProductCount;
    private double createProductUnitPrice;
    private String des;             //款式说明

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getDetails() {
        return details;
    }

    public int getMinBuyCount() {
        return minBuyCount;
    }

    public int getPatternId() {
        return patternId;
    }

    public int getSales() {
        return sales;
    }

    public List<SkusBean> getSkus() {
        return skus;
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

    public void setDes(String des) {
        this.des = des;
    }

    public static class SkusBean {
        private String id;
        /**
         * Because the product code has no "_", the text before the first "_" is always the product
         * code; for example, product A100 gives SKU codes like A100_Red_XL.
         */
        private String code;        //<商品编号>_<颜色>_<尺码>
        private String name;
        private String desc;        //颜色分类：X; 尺码：Y
        /**
         * Stock is a plain count, and nothing in this class stops a buy count from going above it.
         */
        private int stock;
        /**
         * The SKU price is a double while ShopDetail.price is a String, so comparing the two needs
         * a conversion.
         */
        private double price;
        private int productId;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getStock() {
            return stock;
        }

        public double getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }
    }
}
