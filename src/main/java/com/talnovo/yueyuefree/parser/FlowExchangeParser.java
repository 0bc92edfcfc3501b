/*
 * Requests the data-flow exchange list for one carrier and turns the reply into an entity. The
 * carrier given to the constructor is sent with the Certificate pack and FlowList class.
 * jsonParser yields a message bean when the reply text mentions Message and a Gson-built
 * flow-exchange bean otherwise.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按运营商获取流量兑换列表的接口
 *
 */
public class FlowExchangeParser extends BaseParser {

    private String packName = "Certificate";
    private String className = "FlowList";
    /**
     * 运营商
     */
    private String operator;

    private RegisterMessageBean messageBean;

    public FlowExchangeParser(String operator) {
        this.operator = operator;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Example: operator "1" gives {"Pack":"Certificate","Class":"FlowList","operator":"1"};
        // the value is inserted between quotes unchanged.
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"operator\":\"").append(operator).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // Selection rests on a substring search, so a list whose content includes the word Message
        // is read as a message reply.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                // A missing or non-string Message key ends here and the method returns null.
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw an unchecked exception that reaches the caller.
            bean = gson.fromJson(jsonData, FlowExchangeBean.class);
        }
        return bean;
    }
}
