/*
 * Wraps a list of CertificateListEntity records, each a flat set of thirteen string fields,
 * including ids, a time, an amount, a sort key, is_show and use_status. Nothing is parsed or
 * checked. The outer getter returns the stored list itself, so edits made through it change the
 * bean.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class MyTicketBean extends BaseEntity implements Serializable {

    /**
     * Null until setCertificateList runs, so callers that iterate over it must check it first.
     */
    private List<CertificateListEntity> CertificateList;

    public List<CertificateListEntity> getCertificateList() {
        return CertificateList;
    }

    public void setCertificateList(List<CertificateListEntity> CertificateList) {
        this.CertificateList = CertificateList;
    }

    /**
     * Static nested, so entries are created without an outer instance and are filled only through
     * these setters.
     */
    public static class CertificateListEntity {
        private String addtime;
        private String chance;
        private String conversion_type;
        private String goods;
        private String id;
        /**
         * is_show and use_status are strings, so tests against them need equals. Put the literal
         * on the left so that a null field does not throw NullPointerException.
         */
        private String is_show;
        private String lottery_id;
        private String luckid;
        /**
         * money is never parsed here; converting it to a number needs a null check first.
         */
        private String money;
        private String prize_id;
        /**
         * sort is text, so ordering entries by it compares characters and puts "10" before "9".
         */
        private String sort;
        private String use_status;
        private String user_id;

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setChance(String chance) {
            this.chance = chance;
        }

        public String getChance() {
            return chance;
        }

        public void setConversion_type(String conversion_type) {
            this.conversion_type = conversion_type;
        }

        public String getConversion_type() {
            return conversion_type;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getGoods() {
            return goods;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLuckid(String luckid) {
            this.luckid = luckid;
        }

        public String getLuckid() {
            return luckid;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setPrize_id(String prize_id) {
            this.prize_id = prize_id;
        }

        public String getPrize_id() {
            return prize_id;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        public void setUse_status(String use_status) {
            this.use_status = use_status;
        }

        public String getUse_status() {
            return use_status;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
