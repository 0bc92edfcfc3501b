/*
 * Builds the request that checks the price and stock of one good for a chosen pair of spec values,
 * and turns the server's reply into an entity. The constructor fixes the two spec values and the
 * good id. getSendJson wraps them with the fixed Pack and Class names. jsonParser maps the reply
 * either to a message bean or, through Gson, to a stock-price bean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityStockPriceBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品规格价格库存的接口
 *
 */
public class CommoditySpecCheckParser extends BaseParser {

    private String packName = "Ybshop";
    /**
     * Pack and Class together name the server handler; CommoditySpecPlanParser sends the same
     * three fields and differs only in this Class value.
     */
    private String className = "CheckSpec";

    private String spec1;
    private String spec2;
    private String goodId;

    private RegisterMessageBean messageBean;
    /**
     * This field and messageBean hold the bean from the latest jsonParser call, and each call
     * replaces them.
     */
    private CommodityStockPriceBean commodityStockPrice;

    public CommoditySpecCheckParser(String spec1, String spec2, String goodId) {
        this.spec1 = spec1;
        this.spec2 = spec2;
        this.goodId = goodId;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Example: spec1 "M", spec2 "Red" and goodId "12" give
        // {"Pack":"Ybshop","Class":"CheckSpec","Spec_1":"M","Spec_2":"Red","GoodId":"12"}; quote
        // escapes the values, so a"b is sent as "a\"b".
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Spec_1\":").append(JSONObject.quote(String.valueOf(spec1)))
                .append(",")
                .append("\"Spec_2\":").append(JSONObject.quote(String.valueOf(spec2)))
                .append(",")
                .append("\"GoodId\":").append(JSONObject.quote(String.valueOf(goodId)))
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // The test is a substring match on the raw text, so any reply containing Message, even
        // inside a value, takes this branch; a null reply throws here.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // For an empty reply Gson returns null, and malformed JSON throws JsonSyntaxException,
            // which is unchecked and is not caught here.
            commodityStockPrice = gson.fromJson(jsonData, CommodityStockPriceBean.class);
            bean = commodityStockPrice;
        }
        return bean;
    }
}
