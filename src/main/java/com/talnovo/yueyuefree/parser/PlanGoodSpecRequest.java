/*
 * Builds the Ybshop/PlanGoodSpec request body from a goods id and a spec name, with no user field.
 * The reply is mapped onto a RegisterMessageBean or, through Gson, a GoodsSpecificationBean. Both
 * beans also stay in instance fields until the next call.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanGoodSpecRequest extends BaseParser {
    private GoodsSpecificationBean specBean;
    private RegisterMessageBean messageBean;
    private String packName = "Ybshop";
    private String className = "PlanGoodSpec";
    private String goodId;
    private String specName;

    public PlanGoodSpecRequest(String goodId, String specName) {
        this.goodId = goodId;
        this.specName = specName;
    }

    @Override
    public String getSendJson() {
        // Example: goodId "12" and specName "red" produce
        // {"Pack":"Ybshop","Class":"PlanGoodSpec","GoodId":"12","SpecName":"red"}.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"GoodId\":" + JSONObject.quote(goodId)
                + ",\"SpecName\":" + JSONObject.quote(specName) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Any occurrence of the word in the text, including inside a spec value, chooses the
        // message branch; json must be non-null.
        if (json.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject mJSONObject = new JSONObject(json);
                String message = mJSONObject.getString("Message");
                messageBean.setMessage(message);
                entity = messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Gson fills the GoodsSpecificationBean fields by matching names in the reply.
            specBean = new Gson().fromJson(json,GoodsSpecificationBean.class);
            entity = specBean;
        }
        return entity;
    }
}
