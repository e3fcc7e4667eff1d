/*
 * One home navigation entry: a label, an icon path, and a link in one of the two forms noted
 * beside linkUrl. It is read-only.
 */
package com.brirerel.gmqsc.domain;

//首页导航
public class MainNavigation {
    private String name;
    private String imageUrl;
    private String linkUrl;     //"member" 或 "list?type=.."

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
