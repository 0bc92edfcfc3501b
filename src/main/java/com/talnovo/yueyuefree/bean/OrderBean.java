/*
 * Holds the order-history reply: Log is the list of orders, each a LogEntity of ten string fields
 * filled by key name. FlowOrderLogAdapter turns each entry into one row.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 (User/Order): {"Log":[...]}, one entry per order of the asked Type (goods, flow or bill).
 */
public class OrderBean extends BaseEntity implements Serializable {
    /**
     * Null when the reply has no Log; setLog keeps the caller's list, not a copy.
     */
    private List<LogEntity> Log;

    public List<LogEntity> getLog() {
        return Log;
    }

    public void setLog(List<LogEntity> log) {
        this.Log = log;
    }

    /**
     * One order. FlowOrderLogAdapter reads order_no, mobile, type, status, imgurl and price from
     * it.
     */
    public static class LogEntity {
        private String order_id;
        private String order_no;
        /**
         * order_type and type are separate keys; FlowOrderLogAdapter shows only type.
         */
        private String order_type;
        private String type;
        /**
         * A code string. FlowOrderLogAdapter maps "0" to "5" to labels and shows nothing for any
         * other value.
         */
        private String status;
        private String mobile;
        private String imgurl;
        private String price;
        /**
         * Text like every other field here, so counting needs parsing first.
         */
        private String number;
        private String spec;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}
