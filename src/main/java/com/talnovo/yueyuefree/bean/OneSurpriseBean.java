/*
 * Carries a Result string and a url string through plain accessors; nothing is validated, and each
 * getter returns null until the matching setter is called.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * Description:
 * 抽奖的请求结果。
 */

public class OneSurpriseBean extends BaseEntity implements Serializable {

    private String Result;
    private String url;

    public String getResult() {
        return Result;
    }

    public String getUrl() {
        return url;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
