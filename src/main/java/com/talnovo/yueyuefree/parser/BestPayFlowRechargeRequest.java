/*
 * Builds the Bestpay/flowcz request body from user, phone, mobile and product sign, and maps the
 * reply to a RegisterMessageBean or a BestPayBean. The body carries Phone and Mobile as separate
 * keys. The parsing follows the same two-way split as the bp request in this package.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.BestPayBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BestPayFlowRechargeRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private String packName = "Bestpay";
    private String className = "flowcz";
    private String user;
    private String phone;
    private String mobile;
    private String productSign;

    public BestPayFlowRechargeRequest(String user, String phone, String mobile, String productSign) {
        this.user = user;
        this.phone = phone;
        this.mobile = mobile;
        this.productSign = productSign;
    }

    @Override
    public String getSendJson() {
        // Example: user "u", phone "p", mobile "m" and sign "s" give
        // {"Pack":"Bestpay","Class":"flowcz","User":"u","Phone":"p","Mobile":"m","ProductSign":"s"}.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Mobile\":" + JSONObject.quote(mobile)
                + ",\"ProductSign\":" + JSONObject.quote(productSign) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Checks for the word anywhere in the text, not for a top-level key, before choosing the
        // branch; json must be non-null.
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
