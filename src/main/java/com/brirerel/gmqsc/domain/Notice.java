/*
 * Carries one announcement whose body is an HTML string. It is read-only.
 */
package com.brirerel.gmqsc.domain;

//公告
public class Notice {
    private String details;     //HTML

    public String getDetails() {
        return details;
    }
}
