/*
 * Holds one Code string with no format or length check; it is null until setCode runs.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 短信验证码bean
 */

public class SmsCodeBean extends BaseEntity implements Serializable {

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
