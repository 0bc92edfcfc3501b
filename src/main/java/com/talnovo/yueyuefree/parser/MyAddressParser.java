/*
 * Fetches a user's stored address, identified by user id and phone number, and turns the reply
 * into an entity. getSendJson sends both values under the Certificate pack and address class.
 * jsonParser gives a message bean or a Gson-mapped address bean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyAddressBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户地址的接口
 *
 */
public class MyAddressParser extends BaseParser {

    private String packName = "Certificate";
    private String className = "address";

    /**
     * 用户id
     */
    private String user;
    /**
     * 手机号码
     */
    private String phone;

    private RegisterMessageBean messageBean;

    /**
     * The constructor takes user first, while the request writes Phone before User; the key order
     * in the JSON object does not change its meaning.
     */
    public MyAddressParser(String user, String phone) {
        this.user = user;
        this.phone = phone;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Both values are put between quotes unchanged, so a null user or phone is sent as "null".
        // Example: user "5" and phone "13800000000" give "Phone":"13800000000","User":"5".
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Phone\":\"").append(phone).append("\"")
                .append(",")
                .append("\"User\":\"").append(user).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // A reply containing Message anywhere in its text is handled as a message reply.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                // On a parse failure the stack trace is printed and null is returned.
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // The address bean is returned directly and not kept in a field; malformed JSON throws
            // out of this call.
            bean = gson.fromJson(jsonData, MyAddressBean.class);
        }
        return bean;
    }
}
