/*
 * Builds the Dailysurprise/index request body for a single user and maps the reply onto a
 * RegisterMessageBean or, via Gson, a OneSurpriseBean. Both beans are also kept in fields that are
 * replaced on each call.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OneSurpriseBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DailySurpriseRequest extends BaseParser {
    private OneSurpriseBean surpriseBean;
    private RegisterMessageBean messageBean;
    private String packName = "Dailysurprise";
    private String className = "index";
    private String user;

    public DailySurpriseRequest(String user) {
        this.user = user;
    }

    @Override
    public String getSendJson() {
        // Example: user "u7" yields {"Pack":"Dailysurprise","Class":"index","User":"u7"}.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Substring test on the raw text; json must be non-null.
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
            surpriseBean = new Gson().fromJson(json,OneSurpriseBean.class);
            entity = surpriseBean;
        }
        return entity;
    }
}
