/*
 * Holds the bill-exchange list reply as BillListEntity rows of id, goods_name, price and imgurl.
 * All are strings filled by key name and stay null when absent.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 话费兑换列表 (Certificate/billList): {"BillList":[{"id","goods_name","price","imgurl"}]}.
 */
public class PhoneExchangeBean extends BaseEntity implements Serializable {
    /**
     * Null when BillList is absent; setBillList keeps the given list itself, so later changes by
     * the caller show up here.
     */
    private List<BillListEntity> BillList;

    public List<BillListEntity> getBillList() {
        return BillList;
    }

    public void setBillList(List<BillListEntity> billList) {
        this.BillList = billList;
    }

    public static class BillListEntity {
        /**
         * Text; ids are compared with equals, and an absent id is null rather than empty.
         */
        private String id;
        private String goods_name;
        /**
         * Text; it must be parsed before any arithmetic, and a non-numeric value fails that parse.
         */
        private String price;
        private String imgurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
