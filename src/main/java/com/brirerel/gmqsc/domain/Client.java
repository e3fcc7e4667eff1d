package com.brirerel.gmqsc.domain;

//推荐的客户
public class Client {
    /**
     * Same profile shape as the user's.
     */
    private User.App app;

    public User.App getApp() {
        return app;
    }
}
