/*
 * Registration request holding a phone, a verification code, an invite code, a name and a store
 * area. It has setters only, so its values are read back only through serialization or reflection.
 */
package com.brirerel.gmqsc.domain;

//注册请求
public class Register {
    private String tel;
    private String verifyCode;
    private String inviteCode;
    private String name;
    private String storeArea;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }
}
