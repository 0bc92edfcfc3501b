/*
 * Requests the Certificate/GoodList list, which needs no user fields, and maps the whole reply
 * onto MyExchangeGoodsBean with Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyExchangeGoodsBean;

public  class GoodListParser extends BaseParser {
    private String pack = "Certificate";
    private String className = "GoodList";
    @Override
    public String getSendJson() {
        // Pack and class are fixed literals without quote characters, so plain concatenation
        // yields valid JSON without escaping.
        return "{\"Pack\":\"" + pack + "\",\"Class\":\"" + className + "\"}";
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        MyExchangeGoodsBean bean = new Gson().fromJson(jsonData,MyExchangeGoodsBean.class);
        return bean;
    }
}
