/*
 * Holds one entry's Get, Pay, Price and Pack strings; each setter stores its argument as given,
 * and each getter returns it unchanged, or null if it was never set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * Description:
 * 充值弹窗条
 */

public class PhoneChargeTypeBean extends BaseEntity implements Serializable {

    private String Get;
    private String Pay;
    /**
     * Price is a string, not a number, so any arithmetic or sorting needs explicit parsing by the
     * caller.
     */
    private String Price;
    private String Pack;

    public String getGet() {
        return Get;
    }

    public String getPack() {
        return Pack;
    }

    public String getPay() {
        return Pay;
    }

    public String getPrice() {
        return Price;
    }

    public void setGet(String aGet) {
        Get = aGet;
    }

    public void setPack(String aPack) {
        Pack = aPack;
    }

    public void setPay(String aPay) {
        Pay = aPay;
    }

    public void setPrice(String aPrice) {
        Price = aPrice;
    }
}
