/*
 * Sends a Game/lottery request for a phone, user_id and click_id and returns either the Message
 * text or the reply mapped onto LuckyPanBean with Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.LuckyPanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryParser extends BaseParser {
    private String pack = "Game";
    private String className = "lottery";
    private String phone;
    private String userId;
    private String clickId;
    /**
     * Never assigned after construction, so every request carries "key":"null", because quote
     * turns the null into that text before escaping.
     */
    private String key = null;
    private RegisterMessageBean messageBean;

    /**
     * Arguments are stored unchecked; each becomes a JSON string in the request.
     */
    public LotteryParser(String phone, String userId, String clickId) {
        this.phone  = phone;
        this.userId = userId;
        this.clickId = clickId;
    }

    @Override
    public String getSendJson() {
        // Keys mix styles: Phone is capitalised while user_id, click_id and key are lower case;
        // renaming the fields does not change them.
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"Phone\":" + quote(phone) + ",\"user_id\":" + quote(userId) + "," +
                "\"click_id\":" + quote(clickId) + ",\"key\":" + quote(key) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }



    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Any reply text containing Message takes this path; a JSON error here yields the null at
        // the end.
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
        } else{
            // Gson fills LuckyPanBean from the keys it recognises; an empty reply gives null.
            LuckyPanBean groupBean = new Gson().fromJson(jsonData,
                    LuckyPanBean.class);
            return groupBean;

        }

        return null;
    }

}
