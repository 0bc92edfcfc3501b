/*
 * Mirrors NoPrizeBean's Number, Result and Lucky strings but carries OnMessage in place of
 * UnMessage; all four are stored and returned unchanged.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class WinPrizeBean extends BaseEntity implements Serializable {

    private String Number;
    private String Result;
    private String Lucky;
    /**
     * OnMessage is null until setOnMessage runs, as no default is given.
     */
    private String OnMessage;

    public String getLucky() {
        return Lucky;
    }

    public String getNumber() {
        return Number;
    }

    public String getOnMessage() {
        return OnMessage;
    }

    public String getResult() {
        return Result;
    }

    public void setLucky(String lucky) {
        Lucky = lucky;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setOnMessage(String onMessage) {
        OnMessage = onMessage;
    }

    public void setResult(String result) {
        Result = result;
    }
}
