/*
 * Carries one Balance string, which is null until set and never parsed here, so callers convert it
 * themselves.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class MyBalanceBean extends BaseEntity implements Serializable {

    private String Balance;

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }
}
