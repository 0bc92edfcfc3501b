/*
 * Same shape as PayUrlBean: one Url string with a plain getter and setter and no validation.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class PhoneChargePayUrlBean extends BaseEntity implements Serializable {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
