/*
 * Gson target for the number lookup. Unlike the other beans it does not extend BaseEntity, so it
 * cannot be passed where a BaseEntity is expected.
 */
package com.talnovo.yueyuefree.bean;

/**
 * 手机号码归属地 lookup reply, read with Gson: {"retData":{"carrier":"北京移动",...}}. Only the
 * carrier text is used; it names 移动, 联通 or 电信.
 */
public class PhoneNumBelongBean {
    private RetDataEntity retData;

    public RetDataEntity getRetData() {
        return retData;
    }

    public void setRetData(RetDataEntity retData) {
        this.retData = retData;
    }

    public static class RetDataEntity {
        /**
         * Stays null when retData or the key is missing. Callers go through getRetData first,
         * which may itself return null.
         */
        private String carrier;

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }
    }
}
