/*
 * Holds a single Result string; the setter stores it unchanged, and the getter returns null until
 * then.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 通用bean
 */

public class ResultBean extends BaseEntity implements Serializable {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
