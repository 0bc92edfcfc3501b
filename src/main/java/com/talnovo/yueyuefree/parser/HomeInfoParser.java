/*
 * Sends the parameterless Plans/index request and reads the reply as either a Message text or a
 * full HomeInfoBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.HomeInfoBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeInfoParser extends BaseParser {
    private String pack = "Plans";
    private String className = "index";
    private RegisterMessageBean messageBean;

    @Override
    public String getSendJson() {
        // Only fixed literals are concatenated here, so no quoting is needed.
        return "{\"Pack\":\"" + pack + "\",\"Class\":\"" + className + "\"}";
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            HomeInfoBean user = new HomeInfoBean();
            // Gson builds a fresh bean from the reply and returns null for an empty string;
            // malformed JSON throws and becomes null only through parser.
            user = new Gson().fromJson(jsonData, HomeInfoBean.class);
            return user;

        }

        // Reached only when reading Message failed.
        return null;
    }

}
