/*
 * Carries a single int Result, which reads 0 until setResult runs, so an unset value looks the
 * same as a set zero.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class ChangePasswordBean extends BaseEntity implements Serializable {

    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }
}
