/*
 * Holds the spend-history reply as a list of entries. Each entry has amount, tid, time and type,
 * kept as strings exactly as sent.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消费明细 (User/Spend): {"SpendList":[{"amount","tid","time","type"}]}.
 */
public class MyCheckBean extends BaseEntity implements Serializable {
    /**
     * Null when the reply lacks SpendList; setSpendList stores the given list itself, not a copy.
     */
    private List<SpendListEntity> SpendList;

    public List<SpendListEntity> getSpendList() {
        return SpendList;
    }

    public void setSpendList(List<SpendListEntity> spendList) {
        this.SpendList = spendList;
    }

    public static class SpendListEntity {
        /**
         * Text; any total over entries needs each amount parsed first.
         */
        private String amount;
        private String tid;
        /**
         * Kept as the server's string, with no parsing or time zone applied.
         */
        private String time;
        private String type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
