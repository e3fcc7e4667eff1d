package com.mg.core.net;

import com.brirerel.gmqsc.utils.InterfaceUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * URL and parameters of one request. Parameters keep their order and duplicate keys.
 */
public class HttpEntity {
    /** Parameter holding the raw JSON body of a POSTBODY request. */
    public static final String POST_BODY_KEY = "PostBodyJsonData";

    private final ThreadMessage threadMessage;
    private final List<String[]> params = new ArrayList<String[]>();
    private String url;

    public HttpEntity(ThreadMessage tm) {
        this.threadMessage = tm;
        this.url = InterfaceUitls.getBaseUrl() + tm.getOperateCode().getResString();
    }

    public void addParam(String key, String value) {
        params.add(new String[]{key, value});
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String[]> getParams() {
        return params;
    }

    public String getHttpType() {
        return threadMessage.getHttpType();
    }

    public String getPostBody() {
        for (String[] p : params) {
            if (POST_BODY_KEY.equals(p[0])) {
                return p[1];
            }
        }
        return "";
    }
}
