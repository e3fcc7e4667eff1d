/*
 * Describes one home-page recommendation block, either slides or a floor as type says, with a
 * title, a description, a link, a price type, an autoplay interval and a list of entries. The
 * Items setters cover exactly the fields that ShopIDS also carries apart from id: imageUrl, name,
 * price, code, sales and patternId. An entry can therefore be completed field by field from a
 * ShopIDS, while id, linkUrl and desc stay as received.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//首页推荐
public class MainRecommend {
    private String type;            //"slides" 或 "floor"
    private List<Items> items;
    private String priceType;
    private int autoplayInterval;
    private String title;
    private String desc;
    private String linkUrl;

    public String getType() {
        return type;
    }

    public List<Items> getItems() {
        return items;
    }

    public String getPriceType() {
        return priceType;
    }

    public int getAutoplayInterval() {
        return autoplayInterval;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Floor items carry only id and desc; the rest is filled in from ShopIDS.
     */
    public static class Items {
        /**
         * This id stays a String, while product ids elsewhere, such as ShopDetail.id and
         * OrderCartAll.id, are int, so matching them needs a conversion.
         */
        private String id;
        private String imageUrl;
        private String linkUrl;
        private String name;
        private String price;
        private String code;
        /**
         * sales is numeric while price stays text, the same split that ShopIDS uses.
         */
        private int sales;
        private int patternId;
        private String desc;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setPatternId(int patternId) {
            this.patternId = patternId;
        }

        public String getDesc() {
            return desc;
        }
    }
}
