/*
 * Requests the User/Order list for a user, phone and Type filter and returns either the server
 * Message or an OrderBean filled by Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser  extends BaseParser implements Serializable {
    /**
     * The capitalised names mirror the request keys, but getSendJson writes its keys as literals,
     * so the names do not drive the output.
     */
    private String Pack = "User";
    private String Class="Order";
    private String User;
    private String Phone;
    private String Type;
    private OrderBean bean;
    private RegisterMessageBean messageBean;


    /**
     * Type is passed through unchanged; this class puts no limit on its values.
     */
    public OrderParser(String user, String phone, String type) {
        User = user;
        Phone = phone;
        Type = type;
    }

    @Override
    public String getSendJson() {
        return "{\"Pack\":" + quote(Pack) + ",\"Class\":" + quote(Class) +
                ",\"User\":" + quote(User) + ",\"Phone\":" + quote(Phone) + ",\"Type\":" + quote(Type) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Plain substring test on the raw text decides the branch.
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
            // Malformed JSON throws JsonSyntaxException out of this method; called through parser
            // it becomes null.
            bean = new Gson().fromJson(jsonData, OrderBean.class);
            return bean;

        }
        // Only a failed Message read reaches this line.
        return null;
    }
}
