/*
 * Holds the price, stock and spec id for one item as three independent strings with no parsing.
 * Callers convert Price and Stock themselves and must expect null when a value was never set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class CommodityStockPriceBean extends BaseEntity implements Serializable {

    private String Price;
    private String SpecId;
    private String Stock;

    public String getPrice() {
        return Price;
    }

    public String getSpecId() {
        return SpecId;
    }

    public String getStock() {
        return Stock;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setSpecId(String SpecId) {
        this.SpecId = SpecId;
    }

    public void setStock(String Stock) {
        this.Stock = Stock;
    }
}
