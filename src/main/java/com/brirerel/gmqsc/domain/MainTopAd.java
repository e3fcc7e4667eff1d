/*
 * Wraps the list of top banners on the home page. Each Data entry pairs an image path with the
 * detail link it opens.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//首页顶部广告
public class MainTopAd {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String imageUrl;
        private String linkUrl;     //"detail?id=.."

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
