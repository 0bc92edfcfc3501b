/*
 * Holds four string values, Number, Result, Lucky and UnMessage, behind plain getters and setters,
 * with no parsing, checks or defaults; every getter returns null until its setter has run.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class NoPrizeBean extends BaseEntity implements Serializable {

    /**
     * All four fields are kept as raw strings, so callers must convert or compare them themselves.
     */
    private String Number;
    private String Result;
    private String Lucky;
    private String UnMessage;

    public String getLucky() {
        return Lucky;
    }

    public String getNumber() {
        return Number;
    }

    public String getResult() {
        return Result;
    }

    public String getUnMessage() {
        return UnMessage;
    }

    public void setLucky(String lucky) {
        Lucky = lucky;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setUnMessage(String unMessage) {
        UnMessage = unMessage;
    }
}
