/*
 * Builds the Yabao/index request body from user, phone, number and yuanbao, and reads either the
 * Message or the Result string from the reply into the matching bean with org.json. Both beans are
 * stored in instance fields that are replaced on every parse, and any parse failure ends in a null
 * return.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YabaoIndexRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    private String packName = "Yabao";
    private String className = "index";
    private String user;
    private String phone;
    private String number;
    private String yuanbao;

    public YabaoIndexRequest(String user, String phone, String number, String yuanbao) {
        this.user = user;
        this.phone = phone;
        this.number = number;
        this.yuanbao = yuanbao;
    }

    @Override
    public String getSendJson() {
        // number is the only lower-case key in this body. Keys are case-sensitive, so Number would
        // be a different key.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"number\":" + JSONObject.quote(number)
                + ",\"Yuanbao\":" + JSONObject.quote(yuanbao) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // json must be non-null; the word anywhere in the raw text selects the message branch.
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
                resultBean = new ResultBean();
                JSONObject mJSONObject = new JSONObject(json);
                // Only Result is copied; a missing key throws and leads to the null at the end.
                String result = mJSONObject.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only through a caught JSONException.
        return null;
    }
}
