/*
 * Requests User/Spend records for a user and phone between a start and end time, and returns
 * either the Message text or the reply mapped by Gson onto MyCheckBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyCheckBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SpendParser extends BaseParser {
    private String pack = "User";
    private String className = "Spend";
    private String user;
    private String phone;
    private String startTime;
    private String endTime;
    private RegisterMessageBean messageBean;

    /**
     * The times are strings passed through as given; no format, and no order between start and
     * end, is checked here.
     */
    public SpendParser(String user, String phone, String startTime, String endTime) {
        this.user = user;
        this.phone = phone;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getSendJson() {
        // All four values, including the times, are sent as JSON strings after escaping.
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"User\":" + quote(user) + ",\"Phone\":" + quote(phone) +
                ",\"StartTime\":" + quote(startTime) + ",\"EndTime\":" + quote(endTime) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // The raw text is searched for Message before any parsing, so a reply with that word
        // anywhere takes this path.
        if(jsonData.contains("Message")){
            try{
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            }catch(JSONException e){
                e.printStackTrace();
            }
        }else{
            MyCheckBean myCheckBean = null;
            // Gson returns null for an empty reply and throws JsonSyntaxException on malformed
            // text, which parser turns into null.
            myCheckBean = new Gson().fromJson(jsonData,MyCheckBean.class);
            return myCheckBean;
        }
        // Reached only if reading Message failed.
        return null;
    }
}
