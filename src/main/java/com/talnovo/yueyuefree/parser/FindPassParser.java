/*
 * Sends a password reset request made of phone number, verification code and new password, and
 * reads the result. getSendJson serialises the three values under the User pack and FindPass
 * class. jsonParser returns a message bean when the reply mentions Message, a bean carrying the
 * integer User value otherwise, or null when either reading fails.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FindPassBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码的接口
 *
 */
public class FindPassParser extends BaseParser {

    private String packName = "User";
    private String className = "FindPass";
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 验证码
     */
    private String code;
    /**
     * 新密码
     */
    private String newPass;

    private RegisterMessageBean messageBean;

    /**
     * The constructor takes the new password before the code, unlike the field order, so a swapped
     * call still compiles and would send the code as NewPass.
     */
    public FindPassParser(String phone, String newPass, String code) {
        this.phone = phone;
        this.newPass = newPass;
        this.code = code;
    }

    @Override
    public String getSendJson() {
        // Phone, NewPass and Code are sent as escaped JSON strings, so a null argument arrives as
        // "null".
        StringBuilder json = new StringBuilder();

        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Phone\":").append(JSONObject.quote(String.valueOf(phone)))
                .append(",")
                .append("\"NewPass\":").append(JSONObject.quote(String.valueOf(newPass)))
                .append(",")
                .append("\"Code\":").append(JSONObject.quote(String.valueOf(code)))
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Any reply whose text contains Message, anywhere, is treated as a message reply.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                // Returning inside the try means the final null is reached only when parsing
                // threw.
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                FindPassBean bean = new FindPassBean();
                JSONObject json = new JSONObject(jsonData);
                // getInt throws JSONException when User is absent or cannot be read as an int, so
                // that reply also ends in null.
                bean.setUser(json.getInt("User"));
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null here means the reply could not be read under the branch its text selected.
        return null;
    }
}
