/*
 * Builds a Wxpay/unifiedorder request body that names the item by a product sign plus a mobile
 * number, and turns the reply into a RegisterMessageBean or a WxPayBean. Its parsing is identical
 * to the price and package variants in this package; only the request keys differ.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayUnifiedOrderRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private String packName = "Wxpay";
    private String className = "unifiedorder";
    private String user;
    private String phone;
    private String mobile;
    private String productSign;
    private String oper;

    public WxPayUnifiedOrderRequest(String user, String phone, String mobile, String productSign, String oper) {
        this.user = user;
        this.phone = phone;
        this.mobile = mobile;
        this.productSign = productSign;
        this.oper = oper;
    }

    @Override
    public String getSendJson() {
        // Example: user "u", phone "p", mobile "m", sign "s" and oper "o" yield
        // {"Pack":"Wxpay","Class":"unifiedorder","User":"u","Phone":"p","Mobile":"m","ProductSign":"s","Oper":"o"}.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Mobile\":" + JSONObject.quote(mobile)
                + ",\"ProductSign\":" + JSONObject.quote(productSign)
                + ",\"Oper\":" + JSONObject.quote(oper) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // The branch is chosen by a substring test, so the word inside any value also routes here;
        // json must be non-null.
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
            entity = new Gson().fromJson(json,WxPayBean.class);
        }
        return entity;
    }
}
