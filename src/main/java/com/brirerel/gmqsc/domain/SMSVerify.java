/*
 * Request for an SMS code, combining the phone number with the image-code answer and its session
 * id. It is write-only.
 */
package com.brirerel.gmqsc.domain;

//短信验证码请求
public class SMSVerify {
    private String phone;
    private String imageCode;
    private String sessionId;   //与图片验证码地址中的相同

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
