package com.mg.core.net;

import com.mg.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One request: operate code, string arguments and, on the way back, the result in httpType.
 */
public class ThreadMessage {
    private OperateCode operateCode;
    private List<String> listString = new ArrayList<String>();
    private int intData;
    /** Request method ("GET", "POST", "POSTBODY") on the way out, result text on the way back. */
    private String httpType = "POST";
    private String callbackMethod;
    private BaseActivity sender;

    public static ThreadMessage createThreadMessage(OperateCode code) {
        ThreadMessage tm = new ThreadMessage();
        tm.operateCode = code;
        return tm;
    }

    public OperateCode getOperateCode() {
        return operateCode;
    }

    public List<String> getListString() {
        return listString;
    }

    /** Keeps the reference: callers may add to the list after setting it. */
    public void setListString(List<String> listString) {
        this.listString = listString;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    public int getIntData() {
        return intData;
    }

    public void setIntData(int intData) {
        this.intData = intData;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    public BaseActivity getSender() {
        return sender;
    }

    public void setSender(BaseActivity sender) {
        this.sender = sender;
    }
}
