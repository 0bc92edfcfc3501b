/*
 * Builds the Bestpay/bp request body from user, phone, price and oper, and turns the reply into a
 * RegisterMessageBean carrying a server message or into a BestPayBean. getSendJson and jsonParser
 * do not depend on each other; they share only the fixed Pack and Class names.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.BestPayBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BestPayBpRequest extends BaseParser {
    /**
     * Assigned only in the message branch and never cleared, so it holds the last message bean
     * parsed.
     */
    private RegisterMessageBean messageBean;
    private String packName = "Bestpay";
    private String className = "bp";
    private String user;
    private String phone;
    private String price;
    private String oper;

    public BestPayBpRequest(String user, String phone, String price, String oper) {
        this.user = user;
        this.phone = phone;
        this.price = price;
        this.oper = oper;
    }

    @Override
    public String getSendJson() {
        // For price "10" the body ends with ,"Price":"10","Oper":..., so the price travels as a
        // JSON string, not a number.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Price\":" + JSONObject.quote(price)
                + ",\"Oper\":" + JSONObject.quote(oper) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // This is a raw substring test, so any reply containing Message, as a key or inside a
        // value, is treated as a message reply. json must be non-null because contains is called
        // on it directly.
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
            entity = new Gson().fromJson(json,BestPayBean.class);
        }
        return entity;
    }
}
