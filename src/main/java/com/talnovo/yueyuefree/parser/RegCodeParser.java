/*
 * Requests an SMS verification code for a phone number under the User pack and RegCode class, and
 * reads the reply. getSendJson serialises the stored phone. jsonParser returns a message bean when
 * the reply mentions Message; otherwise it returns an SMS-code bean filled from the Code key.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.SmsCodeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取短信验证码的接口
 *
 */
public class RegCodeParser extends BaseParser {

    private String packName = "User";
    private String className = "RegCode";

    private String phone;

    private RegisterMessageBean messageBean;


    public RegCodeParser(String phone) {
        this.phone = phone;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // The phone is placed between quotes unchanged. Example: phone "13800000000" gives
        // {"Pack":"User","Class":"RegCode","Phone":"13800000000"}.
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Phone\":\"").append(phone).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // The choice is a substring test, so a reply is read as a message if Message appears
        // anywhere in it.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The bean is created before parsing, so a reply with no Code key still returns an
            // SMS-code bean whose code was never set, not null.
            bean = new SmsCodeBean();
            try {
                JSONObject json = new JSONObject(jsonData);
                ((SmsCodeBean)bean).setCode(json.getString("Code"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
