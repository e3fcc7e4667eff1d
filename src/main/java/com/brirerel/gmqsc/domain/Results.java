/*
 * Outcome of a server operation: a success flag plus an error message.
 */
package com.brirerel.gmqsc.domain;

//操作结果
public class Results {
    private boolean success;
    private String errMsg;

    public boolean getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
