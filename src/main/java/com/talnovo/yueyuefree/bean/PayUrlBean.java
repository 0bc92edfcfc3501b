/*
 * Wraps a single Url string in a getter and setter with no checks; it stays null until set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 话费充值请求url bean
 */

public class PayUrlBean extends BaseEntity implements Serializable {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
