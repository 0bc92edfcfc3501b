/*
 * Builds a Wxpay/unifiedorder request body from user, phone, price and oper, and maps the reply to
 * a RegisterMessageBean or a WxPayBean. It shares Pack and Class with the package and product-sign
 * order requests; the Price key sets this body apart.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayPriceRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private String packName = "Wxpay";
    private String className = "unifiedorder";
    private String user;
    private String phone;
    private String price;
    private String oper;

    public WxPayPriceRequest(String user, String phone, String price, String oper) {
        this.user = user;
        this.phone = phone;
        this.price = price;
        this.oper = oper;
    }

    @Override
    public String getSendJson() {
        // Example: price "9.9" and oper "1" give ...,"Price":"9.9","Oper":"1"}. The price is sent
        // as a string, so its format is whatever the caller passes.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Price\":" + JSONObject.quote(price)
                + ",\"Oper\":" + JSONObject.quote(oper) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Raw substring match; json must not be null.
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
