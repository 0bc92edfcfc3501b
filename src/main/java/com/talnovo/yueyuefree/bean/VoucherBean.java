/*
 * Groups one VoucherEntity of four balance strings with a list of LotteryEntity records. Both are
 * static nested classes that hold only strings and do no parsing, so every balance and time stays
 * text and is handed back unchanged. The outer setters keep the references they receive, and each
 * getter returns null until set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:
 * 我的凭证---》个人中心的弹窗
 */

public class VoucherBean extends BaseEntity implements Serializable {



    /**
     * Voucher is a single object while Lottery is a list, so reading balances needs one null
     * check, and reading records needs a null check and an iteration.
     */
    private VoucherEntity Voucher;
    private List<LotteryEntity> Lottery;

    public List<LotteryEntity> getLottery() {
        return Lottery;
    }

    public VoucherEntity getVoucher() {
        return Voucher;
    }

    public void setLottery(List<LotteryEntity> lottery) {
        Lottery = lottery;
    }

    public void setVoucher(VoucherEntity voucher) {
        Voucher = voucher;
    }

    public static class VoucherEntity {

        /**
         * The four balances are separate fields with no total; any sum must be parsed and computed
         * by the caller.
         */
        private String flow_balance;
        private String currency_balance;
        private String goods_balance;
        private String bill_balance;

        public String getBill_balance() {
            return bill_balance;
        }

        public String getCurrency_balance() {
            return currency_balance;
        }

        public String getFlow_balance() {
            return flow_balance;
        }

        public String getGoods_balance() {
            return goods_balance;
        }

        public void setBill_balance(String bill_balance) {
            this.bill_balance = bill_balance;
        }

        public void setCurrency_balance(String currency_balance) {
            this.currency_balance = currency_balance;
        }

        public void setFlow_balance(String flow_balance) {
            this.flow_balance = flow_balance;
        }

        public void setGoods_balance(String goods_balance) {
            this.goods_balance = goods_balance;
        }
    }

    public static class LotteryEntity {

        /**
         * Each record carries type, goods, voucher and addtime strings; type is free text and is
         * not checked against any fixed set here.
         */
        private String type;
        private String goods;
        private String voucher;
        private String addtime;

        public String getAddtime() {
            return addtime;
        }

        public String getGoods() {
            return goods;
        }

        public String getType() {
            return type;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }
    }
}
