/*
 * Builds the User/YeRecharge request body from phone, user and an amount, and turns the reply into
 * a RegisterMessageBean or a PayUrlBean holding only the Url string. Both branches read with
 * org.json rather than Gson, and a failure in either returns null.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YeRechargeRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private PayUrlBean payUrlBean;
    private String packName = "User";
    private String className = "YeRecharge";
    private String phone;
    private String user;
    private String yue;

    public YeRechargeRequest(String phone, String user, String yue) {
        this.phone = phone;
        this.user = user;
        this.yue = yue;
    }

    @Override
    public String getSendJson() {
        // The amount travels under the key YuE with that mixed case, as a quoted string such as
        // "50".
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"YuE\":" + JSONObject.quote(yue) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // json must be non-null; any occurrence of the word picks the message branch.
        if (json.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject mJSONObject = new JSONObject(json);
                String message = mJSONObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                payUrlBean = new PayUrlBean();
                JSONObject mJSONObject = new JSONObject(json);
                // Only Url is read; a reply without it throws JSONException and the method returns
                // null.
                String url = mJSONObject.getString("Url");
                payUrlBean.setUrl(url);
                return payUrlBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught exception.
        return null;
    }
}
