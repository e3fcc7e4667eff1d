/*
 * A user, made of a String id and an App profile that holds a phone, a name, an ID card number and
 * store details. App is a static nested class, so it can be created and held without any enclosing
 * User.
 */
package com.brirerel.gmqsc.domain;

//用户
public class User {
    private String id;
    private App app;

    public String getId() {
        return id;
    }

    public App getApp() {
        return app;
    }

    /**
     * Profile; also used by Client.
     */
    public static class App {
        private String tel;
        private String name;
        /**
         * Kept as a String, so leading zeros are preserved.
         */
        private String idCardNumber;
        private String storeName;
        private String storeBrand;
        private String storeArea;
        private String storeAddress;

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreBrand() {
            return storeBrand;
        }

        public String getStoreArea() {
            return storeArea;
        }

        public String getStoreAddress() {
            return storeAddress;
        }
    }
}
