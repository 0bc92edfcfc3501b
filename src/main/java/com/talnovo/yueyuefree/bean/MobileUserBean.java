/*
 * Holds a single Banner string and a list of MobileInfo entries, each a flat record of six string
 * fields for flow, minute, rent and price values. The list is stored and returned by reference,
 * and every value stays unparsed text.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class MobileUserBean extends BaseEntity implements Serializable {
    /**
     * Banner is one string here, unlike the list of strings with the same name in HomeInfoBean.
     */
    private String Banner;
    /**
     * This file imports no List type, so the type is written as java.util.List, while the field
     * itself is named List.
     */
    private java.util.List<MobileInfo> List;

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public java.util.List<MobileInfo> getList() {
        return List;
    }

    public void setList(java.util.List<MobileInfo> list) {
        List = list;
    }

    public static class MobileInfo {
        private String flow;
        private String minute;
        private String monthly_rent;
        private String package_type;
        private String price;
        /**
         * monthly_rent and real_monthly_rent are separate strings; nothing here derives one from
         * the other.
         */
        private String real_monthly_rent;

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getMonthly_rent() {
            return monthly_rent;
        }

        public void setMonthly_rent(String monthly_rent) {
            this.monthly_rent = monthly_rent;
        }

        public String getPackage_type() {
            return package_type;
        }

        public void setPackage_type(String package_type) {
            this.package_type = package_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReal_monthly_rent() {
            return real_monthly_rent;
        }

        public void setReal_monthly_rent(String real_monthly_rent) {
            this.real_monthly_rent = real_monthly_rent;
        }
    }
}
