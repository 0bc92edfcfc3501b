/*
 * Asks the server for a good's specification options, given the good id and a spec name, and
 * decodes the answer. The constructor stores both inputs. getSendJson serialises them under the
 * Ybshop pack and GoodSpec class. jsonParser returns a message bean or a Gson-built specification
 * bean, keeping whichever it produced in a field.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取规格的接口
 *
 */
public class GoodsSpecificationParser extends BaseParser {

    private String packName = "Ybshop";
    private String className = "GoodSpec";

    private String goodId;
    private String specName;

    private RegisterMessageBean messageBean;
    /**
     * Holds the specification bean from the latest successful Gson branch; each jsonParser call
     * overwrites it.
     */
    private GoodsSpecificationBean goodsSpec;

    public GoodsSpecificationParser(String goodId, String specName) {
        this.goodId = goodId;
        this.specName = specName;
    }

    /**
     * GoodId and SpecName are sent as escaped JSON strings. A null specName is sent as "null", not left
     * out.
     */
    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Example: goodId "12" and specName "Size" give
        // {"Pack":"Ybshop","Class":"GoodSpec","GoodId":"12","SpecName":"Size"}.
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"GoodId\":").append(JSONObject.quote(String.valueOf(goodId)))
                .append(",")
                .append("\"SpecName\":").append(JSONObject.quote(String.valueOf(specName)))
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // A raw-text search for Message picks the branch, so the reply is not parsed before the
        // choice.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                // A JSONException from an unreadable reply or a missing Message key is printed,
                // and null is returned.
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // Gson yields null for an empty reply and throws an uncaught JsonSyntaxException for
            // malformed text.
            goodsSpec = gson.fromJson(jsonData, GoodsSpecificationBean.class);
            bean = goodsSpec;
        }
        return bean;
    }
}
