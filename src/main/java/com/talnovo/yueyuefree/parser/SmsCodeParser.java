/*
 * Requests an SMS verification code for a phone number under the User pack and code class, and
 * decodes the reply. The phone given to the constructor is sent by getSendJson. jsonParser gives a
 * message bean for replies mentioning Message and an SMS-code bean otherwise. Only the Class value
 * separates this request from RegCodeParser.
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
public class SmsCodeParser extends BaseParser {

    private String packName = "User";
    private String className = "code";
    /**
     * 手机号码
     */
    private String phone;

    private RegisterMessageBean messageBean;


    public SmsCodeParser(String phone) {
        this.phone = phone;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Example: phone "13800000000" gives {"Pack":"User","Class":"code","Phone":"13800000000"},
        // with the number inserted between quotes as given.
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
        // A reply containing Message anywhere in its text goes to the message branch.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                // A missing Message key or invalid JSON leaves bean null, and null is returned.
                e.printStackTrace();
            }
        } else {
            // Creating the bean first means a failed Code read still returns this bean with an
            // unset code.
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
