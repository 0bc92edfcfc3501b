/*
 * Builds a Wxpay/unifiedorder request body keyed by a package name, and turns the reply into a
 * RegisterMessageBean or a WxPayBean. The price and product-sign order requests in this package
 * use the same Pack and Class names. The bodies differ in their keys, here Package.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayPackageRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private String packName = "Wxpay";
    private String className = "unifiedorder";
    private String user;
    private String phone;
    private String mobile;
    private String packageName;
    private String oper;

    public WxPayPackageRequest(String user, String phone, String mobile, String packageName, String oper) {
        this.user = user;
        this.phone = phone;
        this.mobile = mobile;
        this.packageName = packageName;
        this.oper = oper;
    }

    @Override
    public String getSendJson() {
        // packageName is sent under the key Package. quote escapes the value, so a name containing
        // quotes or backslashes stays valid JSON.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Mobile\":" + JSONObject.quote(mobile)
                + ",\"Package\":" + JSONObject.quote(packageName)
                + ",\"Oper\":" + JSONObject.quote(oper) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // json must be non-null; the word anywhere in it picks the message branch.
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
            // Gson maps the reply fields onto WxPayBean by name.
            entity = new Gson().fromJson(json,WxPayBean.class);
        }
        return entity;
    }
}
