/*
 * Wraps a list of AccListEntity records, each a flat set of seventeen string fields covering
 * dates, amounts, codes and ids. Everything stays text: dates are not parsed, amounts are not
 * computed, and codes are not checked against any set of values. The outer getter returns the
 * stored list itself, so edits made through it change the bean.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class MyContractPlanBean extends BaseEntity implements Serializable {
    /**
     * The field and its accessors use the capitalized spelling AccList; keep all three matching
     * when renaming. The field is null until set, which is distinct from an empty list.
     */
    private List<AccListEntity> AccList;

    public List<AccListEntity> getAccList() {
        return AccList;
    }

    public void setAccList(List<AccListEntity> AccList) {
        this.AccList = AccList;
    }

    /**
     * Static nested record with no link back to the outer bean; its setters rely on the this
     * qualifier because each parameter shares the field's name.
     */
    public static class AccListEntity {
        /**
         * effectdate, enddate and signdate are plain text. Comparing them with compareTo gives a
         * time order only if every value uses one fixed-width layout.
         */
        private String effectdate;
        private String enddate;
        /**
         * faithgold, monthly and real_monthly are separate strings; no field here is computed from
         * another.
         */
        private String faithgold;
        private String id;
        private String mobile;
        private String monthly;
        /**
         * mumber is kept under this exact spelling in the field and in both of its accessors.
         */
        private String mumber;
        private String operators;
        private String package_type;
        private String pid;
        private String plan_type;
        private String platform;
        private String real_monthly;
        private String signdate;
        /**
         * status, type and plan_type hold codes as text, so testing them needs equals, since ==
         * compares references.
         */
        private String status;
        private String type;
        private String user_id;

        public void setEffectdate(String effectdate) {
            this.effectdate = effectdate;
        }

        public String getEffectdate() {
            return effectdate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setFaithgold(String faithgold) {
            this.faithgold = faithgold;
        }

        public String getFaithgold() {
            return faithgold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getMonthly() {
            return monthly;
        }

        public void setMumber(String mumber) {
            this.mumber = mumber;
        }

        public String getMumber() {
            return mumber;
        }

        public void setOperators(String operators) {
            this.operators = operators;
        }

        public String getOperators() {
            return operators;
        }

        public void setPackage_type(String package_type) {
            this.package_type = package_type;
        }

        public String getPackage_type() {
            return package_type;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPid() {
            return pid;
        }

        public void setPlan_type(String plan_type) {
            this.plan_type = plan_type;
        }

        public String getPlan_type() {
            return plan_type;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

        public void setReal_monthly(String real_monthly) {
            this.real_monthly = real_monthly;
        }

        public String getReal_monthly() {
            return real_monthly;
        }

        public void setSigndate(String signdate) {
            this.signdate = signdate;
        }

        public String getSigndate() {
            return signdate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
