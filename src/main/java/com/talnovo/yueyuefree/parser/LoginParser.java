/*
 * Builds the User/login request from phone, password and meid and turns the reply into either a
 * message bean or, with Gson, a UserPersonalInfoBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.UserPersonalInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends BaseParser {

    private String pack = "User";
    private String className = "login";
    private String phone;
    private String password;
    private String meid;
    private UserPersonalInfoBean userInfoBean;
    private RegisterMessageBean messageBean;

    public LoginParser(String phone, String password, String meid) {
        super();
        this.phone = phone;
        this.password = password;
        this.meid = meid;
    }

    @Override
    public String getSendJson() {
        // The password is escaped like the other values and sent under the key PassWord with that
        // capitalisation.
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"Phone\":" + quote(phone) + ",\"PassWord\":" + quote(password) +
                ",\"Meid\":" + quote(meid) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Success is assumed whenever the raw text lacks the word Message; the choice does not
        // look at JSON structure.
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
            // Gson maps matching keys onto UserPersonalInfoBean and ignores extra keys; the bean
            // also stays in userInfoBean until the next call.
            userInfoBean = new Gson().fromJson(jsonData , UserPersonalInfoBean.class);
            return userInfoBean;

        }

        return null;
    }

}
