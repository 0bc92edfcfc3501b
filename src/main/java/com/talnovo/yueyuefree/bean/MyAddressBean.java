/*
 * Wraps one AddressEntity, a flat record of nine string fields covering address text, region,
 * consignee, phone numbers, zip code and ids. Nothing is validated or normalized. The outer bean
 * exposes the entity by reference, so changing it through getAddress alters what the bean holds.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class MyAddressBean extends BaseEntity implements Serializable {

    /**
     * Null until setAddress runs, so callers must check it before reading any address field.
     */
    private AddressEntity Address;

    public AddressEntity getAddress() {
        return Address;
    }

    public void setAddress(AddressEntity Address) {
        this.Address = Address;
    }

    /**
     * Static nested, so it can be built and filled on its own. addr_id, region_id and user_id are
     * strings, so comparing them needs equals, and ordering them as text puts "10" before "9".
     */
    public static class AddressEntity {
        private String addr_id;
        private String address;
        private String consignee;
        /**
         * phone_mob and phone_tel are independent; either or both may be null or empty with no
         * check.
         */
        private String phone_mob;
        private String phone_tel;
        private String region_id;
        private String region_name;
        private String user_id;
        private String zipcode;

        public void setAddr_id(String addr_id) {
            this.addr_id = addr_id;
        }

        public String getAddr_id() {
            return addr_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setPhone_mob(String phone_mob) {
            this.phone_mob = phone_mob;
        }

        public String getPhone_mob() {
            return phone_mob;
        }

        public void setPhone_tel(String phone_tel) {
            this.phone_tel = phone_tel;
        }

        public String getPhone_tel() {
            return phone_tel;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getZipcode() {
            return zipcode;
        }
    }
}
