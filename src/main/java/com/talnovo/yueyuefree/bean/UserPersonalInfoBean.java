/*
 * Wraps one nested UserEntity that holds six profile strings: Mobile, Photo, Price, RealName, Uid
 * and UserName. The outer setter stores the UserEntity reference as given, so later changes made
 * through that reference show up through getUser as well.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 个人资料 的bean
 */

public class UserPersonalInfoBean extends BaseEntity implements Serializable {


    private UserEntity User;

    public UserEntity getUser() {
        return User;
    }

    public void setUser(UserEntity User) {
        this.User = User;
    }

    /**
     * A static nested class, so it can be created without an outer UserPersonalInfoBean instance.
     * getUser returns null until one is set, and reading its fields before that throws a
     * NullPointerException.
     */
    public static class UserEntity {

        private String Mobile;
        private String Photo;
        /**
         * Price and Uid are strings too; no numeric parsing happens here.
         */
        private String Price;
        private String RealName;
        private String Uid;
        private String UserName;

        public String getMobile() {
            return Mobile;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getPrice() {
            return Price;
        }

        public String getRealName() {
            return RealName;
        }

        public String getUid() {
            return Uid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
